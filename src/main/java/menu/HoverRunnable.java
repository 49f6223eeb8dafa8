/*
 * Runnable built for a hovered menu item; when run, it closes the next popup's menu with
 * allMenusAreClosing false and does nothing if no next popup is set.
 */
package menu;

import app.danmaku.MultiTypeHandler;

public class HoverRunnable implements Runnable {
    public MultiTypeHandler handler;
    public PopupMenuInfo nextInfo;
    public MenuEntry item;
    public MenuModel menu;

    public HoverRunnable(MultiTypeHandler handler, PopupMenuInfo nextInfo, MenuEntry item, MenuModel menu) {
        this.handler = handler;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // MenuModel.close only sets closed, so running this again has no further effect.
        if (nextInfo != null) nextInfo.menu.close(false);
    }
}
