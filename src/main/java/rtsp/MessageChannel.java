/*
 * Holds a closed flag and the MessageListener for incoming messages.
 */
package rtsp;

import streams.MessageListener;

public class MessageChannel {
    public boolean closed;
    public MessageListener messageListener;
}
