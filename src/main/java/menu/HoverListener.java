/*
 * Receives hover enter and exit events for an item within a menu.
 */
package menu;

public interface HoverListener {
    void onItemHoverEnter(MenuModel menu, MenuEntry item);

    void onItemHoverExit(MenuModel menu, MenuEntry item);
}
