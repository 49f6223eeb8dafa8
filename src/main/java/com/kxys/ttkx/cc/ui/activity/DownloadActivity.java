/*
 * Activity that receives download lists and mirrors each into its adapter, then notifies the
 * adapter's observers.
 */
package com.kxys.ttkx.cc.ui.activity;

import android.app.Activity;

import com.kxys.ttkx.cc.ui.adapter.DownloadAdapter;

import java.util.List;

import download.DownloadItem;
import downloads.DownloadListener;

public class DownloadActivity extends Activity implements DownloadListener {
    public int mode;
    public DownloadAdapter downloadAdapter = new DownloadAdapter();

    @Override
    public void onDownloads(List<DownloadItem> list) {
        // Clear then addAll puts the entries in the adapter's own list, so later changes to the
        // passed list do not reach it until the next callback; when MainHandler calls this, it
        // runs on the main thread.
        downloadAdapter.items.clear();
        downloadAdapter.items.addAll(list);
        downloadAdapter.notifyChanged();
    }
}
