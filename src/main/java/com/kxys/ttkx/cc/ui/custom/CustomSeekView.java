/*
 * SeekBar that mirrors a PlayerCore: update sets the bar's maximum to the duration and its
 * progress to the position.
 */
package com.kxys.ttkx.cc.ui.custom;

import android.content.Context;
import android.widget.SeekBar;

import player.PlayerCore;

public class CustomSeekView extends SeekBar {
    public PlayerCore player;

    public CustomSeekView(Context context) {
        super(context);
    }

    public void update() {
        // The long values are narrowed to int; the maximum is set first, so the progress is
        // clamped to the new range.
        setMax((int) player.duration);
        setProgress((int) player.position);
    }
}
