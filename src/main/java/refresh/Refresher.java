/*
 * Posts a RefreshEvent with this refresher's type on the default bus.
 */
package refresh;

import bus.EventDispatcher;

import event.RefreshEvent;

public class Refresher {
    public int type;

    public void refresh() {
        EventDispatcher.getDefault().post(new RefreshEvent(type));
    }
}
