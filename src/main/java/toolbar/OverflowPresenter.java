/*
 * Holds the presenter callback, its root menu and the id of the submenu that was last opened.
 */
package toolbar;

import menu.MenuModel;
import menu.PresenterCallback;

public class OverflowPresenter {
    public PresenterCallback callback;
    public MenuModel menu;
    public int openSubMenuId;
}
