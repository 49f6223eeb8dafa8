/*
 * IOException carrying a message and a cause for RTSP playback failures.
 */
package errors;

import java.io.IOException;

public class RtspPlaybackError extends IOException {
    public RtspPlaybackError(String message, Throwable cause) {
        super(message, cause);
    }
}
