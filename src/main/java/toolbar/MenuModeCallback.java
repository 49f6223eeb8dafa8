/*
 * Receives menu mode changes and item selections; the selection method returns a boolean result.
 */
package toolbar;

import android.view.MenuItem;

import menu.MenuModel;

public interface MenuModeCallback {
    void onMenuModeChange(MenuModel menu);

    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);
}
