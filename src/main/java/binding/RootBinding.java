/*
 * Contract for view bindings that expose their root View.
 */
package binding;

import android.view.View;

public interface RootBinding {
    View getRoot();
}
