/*
 * FrameLayout layout params that also carry an untyped behavior object.
 */
package layout;

import android.widget.FrameLayout;

public class BehaviorLayoutParams extends FrameLayout.LayoutParams {
    public Object behavior;

    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
    }
}
