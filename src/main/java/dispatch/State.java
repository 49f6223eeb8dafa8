/*
 * Pairs a StateKey with the event id that Dispatcher.post last recorded.
 */
package dispatch;

import model.StateKey;

public class State {
    public StateKey key;
    public int eventId;
}
