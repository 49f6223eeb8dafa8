/*
 * Observable keyword list plus an untyped listener field that CollectActivity fills with itself.
 */
package com.kxys.ttkx.cc.ui.adapter;

import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

public class KeywordAdapter extends DataSetObservable {
    public List<String> keywords = new ArrayList<>();
    public Object listener;
}
