/*
 * Runnable that advances a drawing handler's timer in 16 ms steps by reposting itself on that
 * handler.
 */
package frame;

import draw.DrawingHandler;

public class FrameTask implements Runnable {
    public DrawingHandler handler;
    public int type;

    public FrameTask(DrawingHandler handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    // Type 1: one 16 ms frame, repeated while the handler is ready and showing.
    @Override
    public void run() {
        // Checked on every run, so clearing either flag ends the chain at the next tick without
        // removing the callback.
        if (type == 1 && handler.ready && handler.showing) {
            // Adds a fixed 16 rather than measured time, so after 60 ticks the position is 960
            // ahead whatever the real delay was.
            handler.timer.position += 16;
            handler.postDelayed(this, 16);
        }
    }
}
