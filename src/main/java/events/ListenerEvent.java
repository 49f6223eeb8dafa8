/*
 * Event carrying an arbitrary value and an integer type code.
 */
package events;

public class ListenerEvent {
    public Object value;
    public int type;

    public ListenerEvent(Object value, int type) {
        this.value = value;
        this.type = type;
    }
}
