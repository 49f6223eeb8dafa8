package dispatch;

import service.Callback;

public class PendingCallbackTask extends StateCallbackTask {
    public PendingCallbackTask(Object state, Object callback, int type) {
        super((State) state, (Callback) callback, type);
    }
}
