/*
 * Lazily created, process-wide hub holding the download list, its listeners and a main-thread
 * handler. getInstance is synchronized so concurrent first calls create only one instance.
 * MainHandler reads items and listeners from here.
 */
package downloads;

import download.DownloadItem;

import handlers.MainHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadCenter {
    static DownloadCenter instance;
    public int mode;
    /**
     * Copy-on-write, so listeners can register or leave while MainHandler is iterating them.
     */
    public CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    public MainHandler handler = new MainHandler();
    public List<DownloadItem> items = new ArrayList<>();

    public static synchronized DownloadCenter getInstance() {
        if (instance == null) instance = new DownloadCenter();
        return instance;
    }
}
