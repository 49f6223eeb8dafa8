// Stand-in for androidx's CoordinatorLayout: a FrameLayout with the insets fields.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

import insets.WindowInsetsWrapper;

/**
 * Extends FrameLayout here; the androidx class extends ViewGroup directly.
 */
public class CoordinatorLayout extends FrameLayout {
    public WindowInsetsWrapper mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
