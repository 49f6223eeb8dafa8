/*
 * Pairs a looper with a track format, both stored exactly as passed to the constructor.
 */
package session;

import android.os.Looper;

import media.TrackFormat;

public class Session {
    public Looper looper;
    public TrackFormat format;

    public Session(Looper looper, TrackFormat format) {
        this.looper = looper;
        this.format = format;
    }
}
