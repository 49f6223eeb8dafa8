/*
 * A playback error that carries only a message; the cause handed to the parent is always null.
 */
package rtsp;

import errors.RtspPlaybackError;

public class UdpUnsupportedException extends RtspPlaybackError {
    public UdpUnsupportedException(String message) {
        super(message, null);
    }
}
