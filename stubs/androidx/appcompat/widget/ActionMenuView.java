// Stand-in for appcompat's ActionMenuView: its two menu callbacks.
package androidx.appcompat.widget;

import toolbar.MenuItemClickListener;
import toolbar.ToolbarMenuCallback;

/**
 * Plain class here, unlike appcompat, where it extends LinearLayoutCompat.
 */
public class ActionMenuView {
    public ToolbarMenuCallback mMenuBuilderCallback;
    public MenuItemClickListener mOnMenuItemClickListener;
}
