package player;

import render.VideoListener;

public class PlayerListener implements VideoListener {
    public PlayerCore player;
}
