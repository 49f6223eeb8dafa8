/*
 * RTSP client reduced to an integer state field.
 */
package rtsp;

public class RtspClient {
    public int state;
}
