/*
 * LoadTask whose track holds the Uri to load from.
 */
package rtsp;

import android.net.Uri;

import loader.LoadTask;

public class RtpLoadTask implements LoadTask {
    public Track track = new Track();

    public static class Track {
        public Uri uri;
    }
}
