package actions;

import functions.Action;

public class PendingAction implements Action {
    public Runnable runnable;

    public PendingAction(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void invoke() {
        runnable.run();
    }
}
