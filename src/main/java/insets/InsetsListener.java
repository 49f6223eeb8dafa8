/*
 * Called with a view and its insets, and returns the insets to pass on.
 */
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
