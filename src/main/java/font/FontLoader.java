/*
 * Applies a loaded Typeface to its TextView; the view field must be set first.
 */
package font;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontLoader {
    public TextView view;

    public void onTypefaceLoaded(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
