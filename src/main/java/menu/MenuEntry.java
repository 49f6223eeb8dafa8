/*
 * Menu item identified by an integer item id.
 */
package menu;

public class MenuEntry {
    public int itemId;
}
