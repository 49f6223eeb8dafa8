/*
 * Observable list of download items that DownloadActivity refills before firing notifyChanged.
 */
package com.kxys.ttkx.cc.ui.adapter;

import android.database.DataSetObservable;

import java.util.ArrayList;

import download.DownloadItem;

public class DownloadAdapter extends DataSetObservable {
    public ArrayList<DownloadItem> items = new ArrayList<>();
}
