/*
 * State for an RTSP playback period: its loader wrappers, client, main-looper handler and error
 * fields. The buffered position is the furthest of the wrappers' positions, and switching to RTP
 * over TCP flags the period and cancels every current load.
 */
package rtsp;

import android.os.Handler;
import android.os.Looper;

import errors.RtspPlaybackError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RtspPeriod {
    public boolean isUsingRtpTcp, prepared;
    public IOException preparationError;
    public RtspPlaybackError playbackException;
    public int portBindingRetryCount;
    public List<LoaderWrapper> rtspLoaderWrappers = new ArrayList<>();
    public RtspClient rtspClient = new RtspClient();
    public Handler handler = new Handler(Looper.getMainLooper());

    public long getBufferedPositionUs() {
        // Starts at 0, so no wrappers or only negative positions give 0; e.g. wrappers at
        // 2,000,000 and 3,500,000 us give 3,500,000.
        long max = 0;
        for (LoaderWrapper wrapper : rtspLoaderWrappers) max = Math.max(max, wrapper.bufferedPositionUs);
        return max;
    }

    public static void retryWithRtpTcp(RtspPeriod period) {
        // The flag is set first, and the wrappers stay in the list, only marked canceled.
        period.isUsingRtpTcp = true;
        for (LoaderWrapper wrapper : period.rtspLoaderWrappers) wrapper.cancelLoad();
    }
}
