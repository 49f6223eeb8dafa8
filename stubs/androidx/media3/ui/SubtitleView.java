// Stand-in for media3's SubtitleView: a plain view.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;

/**
 * Media3's SubtitleView extends FrameLayout instead.
 */
public class SubtitleView extends View {
    public SubtitleView(Context context) {
        super(context);
    }
}
