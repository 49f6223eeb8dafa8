/*
 * Holds one PlayerCore reference for a video output.
 */
package playback;

import player.PlayerCore;

public class VideoOutput {
    public PlayerCore player;
}
