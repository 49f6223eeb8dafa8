// Stand-in for media3's PlayerView: a FrameLayout that shows artwork as its background.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context) {
        super(context);
    }

    public static void oOoOoOoOoOoOoO0o(PlayerView view, Bitmap artwork) {
        // Media3 draws artwork in a child image view instead.
        view.setBackground(new BitmapDrawable(view.getResources(), artwork));
    }
}
