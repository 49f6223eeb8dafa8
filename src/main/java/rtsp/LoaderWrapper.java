/*
 * Tracks one loader's buffered position, its canceled flag and its LoadInfo; cancelLoad only sets
 * the flag.
 */
package rtsp;

import loader.LoadTask;

public class LoaderWrapper {
    public LoadInfo loadInfo = new LoadInfo();
    public long bufferedPositionUs;
    public boolean canceled;

    public void cancelLoad() {
        canceled = true;
    }

    public static class LoadInfo {
        public LoadTask loadable;
    }
}
