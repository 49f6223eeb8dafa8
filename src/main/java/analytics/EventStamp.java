/*
 * Carries an event's time as milliseconds since boot, set by AnalyticsDispatcher.currentEventTime.
 */
package analytics;

public class EventStamp {
    public long realtimeMs;
}
