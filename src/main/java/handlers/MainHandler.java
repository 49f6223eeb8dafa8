/*
 * Main-looper Handler that, on message 100, passes DownloadCenter's current item list to every
 * registered listener on the main thread; other messages are ignored.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import downloads.DownloadCenter;
import downloads.DownloadListener;

public class MainHandler extends Handler {
    public MainHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 100) return;
        DownloadCenter center = DownloadCenter.getInstance();
        // Listeners receive the center's own list, not a copy, so later changes to it show through
        // in any list a listener keeps by reference.
        for (DownloadListener listener : center.listeners) listener.onDownloads(center.items);
    }
}
