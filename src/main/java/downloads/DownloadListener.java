/*
 * Receives the current download list each time it is published.
 */
package downloads;

import download.DownloadItem;

import java.util.List;

public interface DownloadListener {
    void onDownloads(List<DownloadItem> list);
}
