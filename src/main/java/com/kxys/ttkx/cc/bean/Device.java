/*
 * Static, process-wide list of saved devices that delete empties in place.
 */
package com.kxys.ttkx.cc.bean;

import java.util.ArrayList;
import java.util.List;

public class Device {
    public static List<Device> saved = new ArrayList<>();

    public static void delete() {
        saved.clear();
    }
}
