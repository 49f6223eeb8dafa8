/*
 * Exposes the player's playing flag and position to danmaku code, reading the PlayerCore fields
 * afresh on each call.
 */
package danmu;

import master.flame.danmaku.ui.widget.DanmakuView;

import player.PlayerCore;

public class DanmuController {
    public DanmakuView danmakuView;
    public PlayerCore player;

    public boolean isPlaying() {
        return player.playing;
    }

    public long getPosition() {
        return player.position;
    }
}
