// Stand-in for androidx.fragment's DialogFragment: its dialog and view.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

/**
 * Does not extend Fragment here, unlike androidx, where requireView comes from Fragment.
 */
public class DialogFragment {
    public boolean mShowsDialog;
    public Dialog mDialog;
    public View view;

    public View requireView() {
        if (view == null) throw new IllegalStateException("DialogFragment " + this + " did not return a View");
        return view;
    }
}
