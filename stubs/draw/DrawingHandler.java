// Stand-in for the danmaku renderer's drawing handler: keeps its state, draws nothing.
package draw;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.danmaku.DanmakuLoader;

import options.DanmakuOptions;

import timer.PlaybackTimer;

public class DrawingHandler extends Handler {
    public DanmakuOptions config;
    public DanmakuLoader parser;
    public PlaybackTimer timer = new PlaybackTimer();
    public Runnable callback, frameRunnable;
    public boolean ready, prepared, showing, separateThread;

    public DrawingHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
                prepared = ready = true;
                if (callback != null) callback.run();
                break;
            case 1:
                timer.position = (Long) msg.obj;
                break;
            case 8:
                post(frameRunnable);
                break;
            case 9:
                removeCallbacks(frameRunnable);
                break;
        }
    }
}
