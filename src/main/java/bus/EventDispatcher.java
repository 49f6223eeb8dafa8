/*
 * Synchronous event bus: post calls each subscriber in turn on the caller's thread, and send drops
 * its id and posts.
 */
package bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventDispatcher {
    static final EventDispatcher DEFAULT = new EventDispatcher();
    /**
     * Copy-on-write, so a post keeps iterating its snapshot even if subscribers are added or
     * removed meanwhile.
     */
    public List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        for (Consumer<Object> subscriber : subscribers) subscriber.accept(event);
    }

    public void send(int eventId, Object event) {
        post(event);
    }
}
