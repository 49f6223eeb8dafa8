/*
 * Event record of an exception with its timestamp and an integer type code, fixed at construction.
 */
package events;

import analytics.EventStamp;

public class ErrorEvent {
    public EventStamp eventTime;
    public Exception error;
    public int type;

    public ErrorEvent(EventStamp eventTime, Exception error, int type) {
        this.eventTime = eventTime;
        this.error = error;
        this.type = type;
    }
}
