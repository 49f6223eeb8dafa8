/*
 * Callback for a LoadTask's outcome with elapsed and load times in milliseconds; onLoadError sees
 * the running error count and returns an ErrorAction.
 */
package loader;

import java.io.IOException;

public interface LoadCallback {
    ErrorAction onLoadError(LoadTask loadTask, long elapsedMs, long loadMs, IOException error, int errorCount);

    void onLoadCompleted(LoadTask loadTask, long elapsedMs, long loadMs);

    void onLoadCanceled(LoadTask loadTask, long elapsedMs, long loadMs, boolean released);
}
