/*
 * Runnable that applies a list change to a ListPanel's devices when run, chosen by type; other
 * types do nothing, and removeAll drops every equal occurrence of each listed element.
 */
package panels;

import java.util.List;

public class PanelTask implements Runnable {
    public ListPanel panel;
    public List list;
    public int type;

    public PanelTask(ListPanel panel, List list, int type) {
        this.panel = panel;
        this.list = list;
        this.type = type;
    }

    @Override
    public void run() {
        // Type 3: the listed devices are removed from the panel.
        if (type == 3) panel.devices.removeAll(list);
    }
}
