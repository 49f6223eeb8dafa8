/*
 * Download entry whose equality and hash use only the url, so items with the same url but
 * different progress are equal, and two null urls match.
 */
package download;

import java.util.Objects;

public class DownloadItem {
    public String url;
    public int progress;

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadItem && Objects.equals(url, ((DownloadItem) o).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
