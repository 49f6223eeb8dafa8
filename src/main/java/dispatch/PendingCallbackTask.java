/*
 * StateCallbackTask subtype that adds nothing and passes state, callback and type straight
 * through.
 */
package dispatch;

import service.Callback;

public class PendingCallbackTask extends StateCallbackTask {
    public PendingCallbackTask(State state, Callback callback, int type) {
        super(state, callback, type);
    }
}
