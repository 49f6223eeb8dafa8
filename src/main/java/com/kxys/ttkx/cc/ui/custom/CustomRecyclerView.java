/*
 * Records a selected position exactly as given, with no range check.
 */
package com.kxys.ttkx.cc.ui.custom;

public class CustomRecyclerView {
    public int selectedPosition;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
