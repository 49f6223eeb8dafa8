/*
 * Runnable that updates an RtspPeriod on whichever thread runs it, choosing the change by type;
 * other types do nothing.
 */
package rtsp;

public class PeriodTask implements Runnable {
    public RtspPeriod period;
    public int type;

    public PeriodTask(RtspPeriod period, int type) {
        this.period = period;
        this.type = type;
    }

    @Override
    public void run() {
        // Type 1: the tracks have ended.
        if (type == 1) period.prepared = true;
    }
}
