/*
 * Keeps the menus currently shown and a main-looper handler for submenu hover work.
 */
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingPopup {
    public Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public ArrayList<PopupMenuInfo> showingMenus = new ArrayList<>();
}
