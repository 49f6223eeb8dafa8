/*
 * Event carrying an integer refresh type, posted by Refresher on the default bus.
 */
package event;

public class RefreshEvent {
    public int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
