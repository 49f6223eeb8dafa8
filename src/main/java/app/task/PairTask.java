/*
 * Runnable that reports a failure by passing the throwable's message to a LoadCallback's
 * onMessage; ConfigLoader posts it to the main thread when its request throws IOException.
 */
package app.task;

import callback.LoadCallback;

public class PairTask implements Runnable {
    public LoadCallback callback;
    public Throwable error;
    public int type;

    public PairTask(LoadCallback callback, Throwable error, int type) {
        this.callback = callback;
        this.error = error;
        this.type = type;
    }

    @Override
    public void run() {
        callback.onMessage(error.getMessage());
    }
}
