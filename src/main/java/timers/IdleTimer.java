/*
 * Holds an elapsed counter that starts at zero and a Holder reference that is null until it is
 * assigned.
 */
package timers;

import common.Holder;

public class IdleTimer {
    public long elapsed;
    public Holder holder;
}
