/*
 * Submenu whose root is found by walking parent menus up to a plain MenuModel.
 */
package menu;

public class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;
    public MenuEntry menuItem;

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
