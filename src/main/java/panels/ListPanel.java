/*
 * Panel state: its list binding and the devices currently listed.
 */
package panels;

import java.util.ArrayList;
import java.util.List;

public class ListPanel {
    public ListPanelBinding binding = new ListPanelBinding();
    public List<Object> devices = new ArrayList<>();
}
