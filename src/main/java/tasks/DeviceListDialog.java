/*
 * On each refresh the adapter's items are cleared and then refilled from the saved device list, so
 * entries from an earlier refresh do not linger; the adapter is then told to redraw.
 */
package tasks;

import com.kxys.ttkx.cc.bean.Device;
import com.kxys.ttkx.cc.ui.adapter.DeviceAdapter;

import panels.ListPanel;

public class DeviceListDialog {
    public DeviceAdapter adapter = new DeviceAdapter();
    public ListPanel panel;

    public void onRefresh() {
        adapter.items.clear();
        adapter.items.addAll(Device.saved);
        adapter.refresh();
    }
}
