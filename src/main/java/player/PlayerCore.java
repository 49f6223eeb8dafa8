/*
 * Mutable player fields with two event dispatchers: listeners for player events and analytics for
 * timestamped ones. Both surface setters write the same field, so the last call wins.
 */
package player;

import analytics.AnalyticsDispatcher;

import android.view.Surface;

import bus.EventDispatcher;

import media.VideoDimensions;

// The player's state as the jobs see it.
public class PlayerCore {
    public Surface surface;
    public boolean playing;
    public long position, duration;
    public VideoDimensions videoDimensions;
    public EventDispatcher listeners = new EventDispatcher();
    public AnalyticsDispatcher analytics = new AnalyticsDispatcher();

    public void setVideoOutput(Surface surface) {
        this.surface = surface;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }
}
