/*
 * Keeps the latest requested state and posts at most one DispatchTask at a time: while pending
 * stays true, further settle calls only overwrite targetState.
 */
package sheets;

import com.kxys.ttkx.cc.App;

import tasks.DispatchTask;

public class SheetStateTracker {
    public boolean pending;
    public Object behavior;
    public int targetState;

    public void settle(int state) {
        targetState = state;
        if (!pending) {
            pending = true;
            App.post(new DispatchTask(this, 10));
        }
    }
}
