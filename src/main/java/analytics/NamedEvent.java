/*
 * Plain event record pairing a timestamp with a name and an integer type code, all set in the
 * constructor.
 */
package analytics;

public class NamedEvent {
    public EventStamp eventTime;
    public String name;
    public int type;

    public NamedEvent(EventStamp eventTime, String name, int type) {
        this.eventTime = eventTime;
        this.name = name;
        this.type = type;
    }
}
