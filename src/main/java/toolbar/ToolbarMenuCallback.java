/*
 * Owns a toolbar and remembers the last menu passed to onMenuModeChange; each call replaces the
 * menu stored by the previous one.
 */
package toolbar;

import androidx.appcompat.widget.Toolbar;

import menu.MenuModel;

public class ToolbarMenuCallback implements MenuItemClickListener {
    public Toolbar toolbar = new Toolbar();
    public MenuModel modeMenu;

    public void onMenuModeChange(MenuModel menu) {
        modeMenu = menu;
    }
}
