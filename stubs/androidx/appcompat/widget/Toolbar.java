// Stand-in for appcompat's Toolbar: only the menu host it holds.
package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;

/**
 * Plain object here; appcompat's Toolbar is a ViewGroup.
 */
public class Toolbar {
    public MenuHostHelper menuHostHelper = new MenuHostHelper();
}
