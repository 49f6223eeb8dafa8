/*
 * Builds State objects for a StateKey and posts tasks to the main thread. Post records the event
 * id on the state before it queues the task. currentState makes a new State for the current key on
 * every call rather than caching one.
 */
package dispatch;

import com.kxys.ttkx.cc.App;

import model.StateKey;

public class Dispatcher {
    public Settings settings = new Settings();
    public StateKey current;

    public State currentState() {
        return stateFor(current);
    }

    public State stateFor(StateKey key) {
        State state = new State();
        state.key = key;
        return state;
    }

    public void post(State state, int eventId, Runnable task) {
        state.eventId = eventId;
        App.post(task);
    }

    public static class Settings {
        public Object key;
    }
}
