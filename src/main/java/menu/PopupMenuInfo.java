/*
 * Links a shown popup to the MenuModel it displays.
 */
package menu;

public class PopupMenuInfo {
    public MenuModel menu;
}
