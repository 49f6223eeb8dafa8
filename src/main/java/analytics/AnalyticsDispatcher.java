/*
 * Event dispatcher that stamps events with elapsed realtime; dispatch ignores the stamp and id and
 * posts the event to every subscriber.
 */
package analytics;

import android.os.SystemClock;

import bus.EventDispatcher;

public class AnalyticsDispatcher extends EventDispatcher {
    public EventStamp currentEventTime() {
        EventStamp stamp = new EventStamp();
        stamp.realtimeMs = SystemClock.elapsedRealtime();
        return stamp;
    }

    public void dispatch(EventStamp eventTime, int eventId, Object event) {
        post(event);
    }
}
