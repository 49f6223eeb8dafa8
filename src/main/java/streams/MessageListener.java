/*
 * A callback that receives the IOException raised when receiving fails.
 */
package streams;

import java.io.IOException;

public interface MessageListener {
    void onReceivingFailed(IOException error);
}
