/*
 * Runnable that reports success to a LoadCallback; ConfigLoader posts it to the main thread once
 * the config body is read.
 */
package common;

import callback.LoadCallback;

public class SimpleTask implements Runnable {
    public int type;
    public LoadCallback callback;

    public SimpleTask(int type, LoadCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
