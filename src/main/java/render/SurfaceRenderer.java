/*
 * Holds a Surface and its SurfaceTexture plus a copy-on-write list of VideoOutputs that can change
 * while being iterated.
 */
package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import playback.VideoOutput;

public class SurfaceRenderer {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public CopyOnWriteArrayList<VideoOutput> outputs = new CopyOnWriteArrayList<>();
}
