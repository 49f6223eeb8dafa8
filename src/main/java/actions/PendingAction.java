/*
 * Wraps a Runnable so it can be stored and run later through invoke.
 */
package actions;

public class PendingAction {
    public Runnable runnable;

    public PendingAction(Runnable runnable) {
        this.runnable = runnable;
    }

    public void invoke() {
        runnable.run();
    }
}
