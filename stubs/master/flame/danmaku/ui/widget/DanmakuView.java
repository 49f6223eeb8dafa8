// Stand-in for the danmaku renderer's view: holds its drawing handler, draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.view.View;

import draw.DrawingHandler;

public class DanmakuView extends View {
    public DrawingHandler oOo0oO0o0O0O0Oo0;
    // Run when the handler has prepared.
    public Runnable OoOoO0O0o0oOoO0O;
    public boolean OoOoOo0O0Oo0o0oO, oOoOoO0Oo0oO0o0O;

    public DanmakuView(Context context) {
        super(context);
    }

    public void OoOoOo0O0o0oO0o0() {
        if (oOo0oO0o0O0O0Oo0 == null) oOo0oO0o0O0O0Oo0 = new DrawingHandler();
    }

    // Hides the danmaku: the mirror of the show path.
    public void oOoOoOo0oOo0o0oO() {
        OoOoOo0O0Oo0o0oO = false;
        DrawingHandler handler = oOo0oO0o0O0O0Oo0;
        if (handler != null && handler.showing) {
            handler.showing = false;
            handler.removeMessages(8);
            handler.obtainMessage(9).sendToTarget();
        }
    }
}
