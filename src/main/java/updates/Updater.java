/*
 * update runs the stored task directly on the calling thread, so task must be set beforehand.
 */
package updates;

public class Updater {
    public boolean pending;
    public Runnable task;

    public void update() {
        task.run();
    }
}
