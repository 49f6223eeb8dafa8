/*
 * Told when a menu closes and asked whether to open a submenu.
 */
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
