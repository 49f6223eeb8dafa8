/*
 * When run, posts a callback task to the dispatcher reached through the owner's handle, cast to
 * ServiceHost, and its connection. Mode 0 wraps the target in a StateCallbackTask for the
 * dispatcher's current state with code 1015. Any other mode first waits on the target's monitor,
 * then posts a PendingCallbackTask for the state keyed by the dispatcher settings, with code 1020.
 */
package app.scheduler;

import core.Scheduler;
import dispatch.Dispatcher;
import dispatch.PendingCallbackTask;
import dispatch.State;
import dispatch.StateCallbackTask;
import model.StateKey;
import service.Callback;
import service.Connection;
import service.ServiceHost;

public final class ScheduledTask implements Runnable {

    /**
     * Only 0 is tested, so every other value takes the second branch.
     */
    public final int mode;
    public final Scheduler owner;
    public final Callback target;

    public ScheduledTask(final Scheduler scheduler, final Callback target, int mode) {
        this.mode = mode;
        this.owner = scheduler;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final Scheduler owner = this.owner;
                // null check on the owner
                owner.getClass();
                final Connection connection = ((ServiceHost) owner.handle).connection;
                // Throws NullPointerException here if the host has no connection.
                connection.getClass();
                final Dispatcher dispatcher = connection.dispatcher;
                final State state = dispatcher.currentState();
                dispatcher.post(state, 1015, new StateCallbackTask(state, this.target, 2));
            }
            break;

            case 1:
            // With case 1 folded into default, a mode such as 7 behaves exactly like 1.
            default: {
                final Scheduler owner = this.owner;
                final Callback r = this.target;

                owner.getClass();

                // waits until no other thread holds the callback's lock
                synchronized (r) {
                }
                final ServiceHost host = (ServiceHost) owner.handle;
                final Dispatcher dispatcher = host.connection.dispatcher;
                // Unlike mode 0, the state is looked up by the settings key rather than taken as
                // the current one.
                final State state = dispatcher.stateFor((StateKey) dispatcher.settings.key);
                dispatcher.post(state, 1020, new PendingCallbackTask(state, r, 4));
            }
            break;
        }
    }
}
