/*
 * Custom View that keeps a Holder and a hide Runnable in public fields and adds no drawing of its
 * own.
 */
package floating;

import android.content.Context;
import android.view.View;

import common.Holder;

public class FloatingView extends View {
    public Holder holder;
    public Runnable hideTask;

    public FloatingView(Context context) {
        super(context);
    }
}
