/*
 * Keeps a prepare count, a playback looper and the session references it has registered.
 * acquireSession ignores the event dispatcher and the placeholder flag, and returns a new Session
 * built from the looper and format it is given.
 */
package session;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import media.TrackFormat;

public class SessionManager {
    public int prepareCount;
    public Looper playbackLooper;
    public List<SessionReference> references = new ArrayList<>();

    public Session acquireSession(Looper looper, Object eventDispatcher, TrackFormat format, boolean placeholder) {
        return new Session(looper, format);
    }
}
