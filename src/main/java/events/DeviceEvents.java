/*
 * notifyRefresh posts a new DeviceEvents object on the default event bus, synchronously to every
 * subscriber.
 */
package events;

import bus.EventDispatcher;

public class DeviceEvents {
    public static void notifyRefresh() {
        EventDispatcher.getDefault().post(new DeviceEvents());
    }
}
