/*
 * Dialog built on App's currently resumed activity that shows the given view; an activity must be
 * resumed when it is created.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import com.kxys.ttkx.cc.App;

public class FloatingDialog extends Dialog {
    public FloatingDialog(View view) {
        super(App.instance.activity);
        setContentView(view);
    }
}
