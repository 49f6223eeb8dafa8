/*
 * List of players and the selected one, both returned by reference rather than copied.
 */
package players;

import java.util.ArrayList;
import java.util.List;

public class PlayerList {
    public List items = new ArrayList();
    public Object selected;

    public List getItems() {
        return items;
    }

    public Object getSelected() {
        return selected;
    }
}
