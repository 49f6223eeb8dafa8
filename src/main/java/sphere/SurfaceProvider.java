/*
 * Holds the current SurfaceTexture and Surface along with the player listeners. The listeners sit
 * in a copy-on-write list, so iterating over it is not disturbed when listeners are added or
 * removed during the iteration.
 */
package sphere;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import player.PlayerListener;

public class SurfaceProvider {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public List<PlayerListener> listeners = new CopyOnWriteArrayList<>();
}
