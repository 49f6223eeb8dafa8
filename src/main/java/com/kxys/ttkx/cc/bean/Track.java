/*
 * Selectable track whose flag is read through isSelected.
 */
package com.kxys.ttkx.cc.bean;

public class Track {
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
