/*
 * Each call to show creates a new plain Dialog with the subtitle view as its content. When the
 * fullscreen field is set, the fullscreen window flag is added before the dialog is shown.
 */
package subtitle;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

import androidx.media3.ui.SubtitleView;

public class SubtitleDialog {
    public SubtitleView subtitleView;
    public boolean fullscreen;

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(subtitleView);
        if (fullscreen) dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.show();
    }
}
