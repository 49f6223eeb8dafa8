/*
 * Observable raw list of items with no behaviour beyond DataSetObservable.
 */
package com.kxys.ttkx.cc.ui.adapter;

import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends DataSetObservable {
    public List items = new ArrayList();
}
