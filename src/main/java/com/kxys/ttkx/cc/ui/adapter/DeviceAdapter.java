/*
 * Observable list of devices: refresh fires notifyChanged so registered DataSetObservers reload,
 * and getItems hands out a snapshot.
 */
package com.kxys.ttkx.cc.ui.adapter;

import android.database.DataSetObservable;

import com.kxys.ttkx.cc.bean.Device;

import java.util.ArrayList;

public class DeviceAdapter extends DataSetObservable {
    public ArrayList<Device> items = new ArrayList<>();

    // A copy, so clearing items later does not empty a list already handed on.
    public ArrayList getItems() {
        return new ArrayList<>(items);
    }

    public void refresh() {
        notifyChanged();
    }
}
