/*
 * Holds a single position value as a long, which starts at zero.
 */
package timer;

public class PlaybackTimer {
    public long position;
}
