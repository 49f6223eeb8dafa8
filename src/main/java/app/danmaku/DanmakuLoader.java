/*
 * Bundles a danmaku data source and a playback timer in public fields.
 */
package app.danmaku;

import source.DanmakuSource;

import timer.PlaybackTimer;

public class DanmakuLoader {
    public DanmakuSource dataSource;
    public PlaybackTimer timer;
}
