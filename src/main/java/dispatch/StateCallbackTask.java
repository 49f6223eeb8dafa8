/*
 * Runnable that delivers its stored State to callback.onState when it runs, with an integer type
 * kept alongside.
 */
package dispatch;

import service.Callback;

public class StateCallbackTask implements Runnable {
    public State state;
    public Callback callback;
    public int type;

    public StateCallbackTask(State state, Callback callback, int type) {
        this.state = state;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void run() {
        callback.onState(state);
    }
}
