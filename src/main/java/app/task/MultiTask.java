/*
 * Defers one of many small jobs so it can be handed to a poster such as App.post and run later
 * through run(). Each instance holds two untyped operands, context and target, plus a type code
 * chosen at construction; run() switches on that code and casts both operands to whatever that
 * case expects. Cases cover config and wallpaper loading, keyword history, list and download
 * refreshes, subtitle dialogs, surface swaps, danmaku setup, typeface delivery, playback session
 * acquisition and player or analytics events. Any code outside 0 to 15 reaches the default branch,
 * which treats the operands as a PlayerView and a Bitmap.
 */
package app.task;

import analytics.AnalyticsDispatcher;
import analytics.EventStamp;
import analytics.NamedEvent;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import app.danmaku.DanmakuLoader;
import app.danmaku.MultiTypeHandler;

import barrage.DanmakuController;

import bus.EventDispatcher;

import callback.LoadCallback;

import com.kxys.ttkx.cc.App;
import com.kxys.ttkx.cc.bean.Config;
import com.kxys.ttkx.cc.bean.Danmaku;
import com.kxys.ttkx.cc.ui.activity.CollectActivity;
import com.kxys.ttkx.cc.ui.activity.DownloadActivity;
import com.kxys.ttkx.cc.ui.activity.LiveActivity;
import com.kxys.ttkx.cc.ui.activity.VideoActivity;
import com.kxys.ttkx.cc.ui.adapter.DownloadAdapter;
import com.kxys.ttkx.cc.ui.adapter.ItemAdapter;
import com.kxys.ttkx.cc.ui.adapter.KeywordAdapter;

import common.FileStore;
import common.SimpleTask;

import download.DownloadItem;

import draw.DrawingHandler;

import event.RefreshEvent;

import events.ErrorEvent;
import events.ListenerEvent;

import font.FontLoader;

import frame.FrameTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import loader.ConfigLoader;

import master.flame.danmaku.ui.widget.DanmakuView;

import media.TrackFormat;
import media.VideoDimensions;

import options.DanmakuOptions;

import player.PlayerCore;
import player.PlayerListener;

import section.ListSection;

import session.SessionManager;
import session.SessionReference;

import source.DanmakuSource;

import sphere.SurfaceProvider;

import subtitle.SubtitleDialog;

import timer.PlaybackTimer;

import video.VideoEventDispatcher;

import wallpaper.WallLoader;

public final class MultiTask implements Runnable {
    /**
     * The object the selected case acts on, such as a loader, activity, adapter owner or
     * dispatcher; its runtime type must match the case chosen by type or run() fails with
     * ClassCastException.
     */
    public final Object context;
    /**
     * The payload for the selected case, such as a callback, keyword, list, surface texture,
     * exception or message string.
     */
    public final Object target;
    /**
     * Selects the branch in run(); it is final, so an instance always performs the same job each
     * time it runs.
     */
    public final int type;

    /**
     * Fixes type to 1, so run() forwards the string obj to handler.onMessage.
     */
    public MultiTask(LoadCallback handler, String obj) {
        type = 1;
        target = handler;
        context = obj;
    }

    @Override
    public final void run() {
        // Only case 6 uses this counter, as its index while scanning the download list.
        int i = 0;
        switch (type) {
            case 0: {
                ConfigLoader handler = (ConfigLoader) context;
                handler.load((LoadCallback) target);
                return;
            }
            case 1:
                ((LoadCallback) target).onMessage((String) context);
                return;

            case 2: {
                String defaultRootPath = "";
                WallLoader fileHandler = ((WallLoader) context);
                LoadCallback callback = ((LoadCallback) target);

                // getClass() on a null reference throws NullPointerException, so a missing loader
                // fails here before any file work starts.
                fileHandler.getClass();

                // 壁纸配置中的地址
                UrlSetting config = Settings.wallSetting;

                try {
                    // If the wallpaper file exists and is non-empty it is taken as already present
                    // and only a refresh event is posted; otherwise the wallpaper is loaded from
                    // the configured address.
                    File wallFile = FileStore.getFile(0);

                    WallLoader.prepare(wallFile);
                    if (wallFile.exists() && wallFile.length() > 0) {
                        com.bumptech.glide.oOoOoOo0O0O0oO0o_2.oOo0oOo0O0oOoO0o(0, "wall");
                        EventDispatcher
                                .getDefault()
                                .post(new RefreshEvent(7));
                    } else {
                        // An empty config.url falls back to the local default path before
                        // Config.find is called.
                        fileHandler.load(Config.find(TextUtils.isEmpty(config.url) ? defaultRootPath : config.url, 2));
                    }
                    // The callback is notified after either branch, and only then is the wallpaper
                    // config updated, so a throw in either branch skips both steps and goes to the
                    // catch block.
                    App.post(new SimpleTask(4, callback));
                    fileHandler.config.update();
                } catch (Throwable error) {
                    // On any failure the error is posted to the callback first, then loading from
                    // the configured address is still attempted; a second failure is only printed.
                    App.post(new PairTask(callback, error, 3));
                    try {
                        fileHandler.load(Config.find(TextUtils.isEmpty(config.url) ? defaultRootPath : config.url, 2));
                    } catch (Throwable retryError) {
                        retryError.printStackTrace();
                    }
                    error.printStackTrace();
                }
                return;
            }

            /*
                关键词处理流程：
                1.将当前关键字移到列表开头，并去除列表中重复的该关键字
                2.如果超过8个，移除多余的一个
                3.保存新的关键字列表
            * */
            case 3: {
                KeywordAdapter keywordAdapter = ((CollectActivity) context).keywordAdapter;
                List<String> keywords = keywordAdapter.keywords;

                //去除当前关键字在列表的其他重复位置，并将当前关键字放到列表的开头；
                String keyword = (String) target;
                // List.remove(Object) drops only the first equal element. For example, with [b, x,
                // c] and keyword x the list becomes [b, c] and then [x, b, c], so its size is
                // unchanged.
                keywords.remove(keyword);
                keywords.add(0, keyword);

                //如果关键字超过8个，去除列表的后面一个多余的关键字；
                if (keywords.size() > 8) {
                    keywords.remove(8);
                }
                //通知列表刷新
                keywordAdapter.notifyChanged();
                //更新CollectActivity界面关键字显示
                int arraySize = keywords.size();
                CollectActivity collectActivity = (CollectActivity) keywordAdapter.listener;
                collectActivity.updateKeywordCount(arraySize);

                //保存关键字列表
                com.bumptech.glide.oOoOoOo0O0O0oO0o_2.oOo0oOo0O0oOoO0o(App.instance.gson.toJson(keywords), "keyword");
                return;
            }
            case 4: {
                ItemAdapter adapter =
                        ((ListSection) context).content.adapter;
                // At most the first 20 entries of the incoming list are appended. A list of 35
                // adds 20 and a list of 7 adds all 7; an empty list adds nothing but still
                // triggers a refresh.
                adapter.items.addAll(((List) target).subList(0, Math.min(((List)target).size(), 20)));
                adapter.notifyChanged();
                return;
            }
            case 5: {
                ItemAdapter adapter =
                        ((ListSection) context).content.adapter;
                // Same 20-entry cap as case 4.
                adapter.items.addAll(((List) target).subList(0, Math.min(((List)target).size(), 20)));
                adapter.notifyChanged();
                return;
            }
            case 6: {
                DownloadAdapter adapter = ((DownloadActivity) context).downloadAdapter;
                // Each element equal to the updated item is replaced by it, and the adapter is
                // notified once per match. The scan continues to the end, so duplicates are all
                // replaced.
                while (true) {
                    ArrayList arrayList = adapter.items;
                    if (i < arrayList.size()) {
                        DownloadItem item = (DownloadItem) arrayList.get(i);
                        DownloadItem updated = (DownloadItem) target;
                        if (item.equals(updated)) {
                            arrayList.set(i, updated);
                            adapter.notifyChanged();
                        }
                        i++;
                    } else {
                        return;
                    }
                }
            }

            case 7: {
                LiveActivity activity = (LiveActivity) context;
                SubtitleDialog dialog = new SubtitleDialog();
                dialog.subtitleView = (SubtitleView) target;
                // The live screen always opens the dialog in fullscreen mode, while case 8 copies
                // the video activity's current fullscreen flag.
                dialog.fullscreen = true;
                dialog.show(activity);
                return;
            }

            case 8: {
                VideoActivity activity = (VideoActivity) context;
                SubtitleDialog dialog = new SubtitleDialog();
                dialog.subtitleView = (SubtitleView) target;
                dialog.fullscreen = activity.fullscreen;
                dialog.show(activity);
                return;
            }

            case 9: {
                // 换用新的 Surface，通知监听者后释放旧的
                SurfaceProvider provider = (SurfaceProvider) context;
                SurfaceTexture surfaceTexture = provider.surfaceTexture;
                Surface surface = provider.surface;
                // The new Surface is built before the provider fields change, so the old texture
                // and surface are still held locally for release afterwards.
                Surface surface2 = new Surface((SurfaceTexture) target);

                provider.surfaceTexture = (SurfaceTexture) target;
                provider.surface = surface2;

                Iterator it = provider.listeners.iterator();
                while (it.hasNext()) {
                    PlayerListener listener = (PlayerListener) it.next();
                    // Every listener's player is switched to the new surface before the old
                    // objects are released, so no player keeps writing to a released surface.
                    listener.player.setVideoOutput(surface2);
                }

                // Both old references are null the first time a texture arrives, so each release
                // is guarded.
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }

                if(surface != null) {
                    surface.release();
                }
                return;
            }

            case 10: {
                DanmakuController controller =
                        ((DanmakuController) context);
                Danmaku danmaku = (Danmaku) target;

                DanmakuView danmakuView = controller.danmakuView;

                DanmakuLoader danmakuLoader = new DanmakuLoader();

                MultiTypeHandler danmakuHandler = new MultiTypeHandler(0, false);
                try {
                    // A load failure is only printed, and setup still continues with whatever the
                    // handler's target holds as the data source.
                    danmakuHandler.loadDanmaku(danmaku.getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                danmakuLoader.dataSource = (DanmakuSource) (danmakuHandler.target);

                DanmakuOptions danmakuOptions = controller.danmakuOptions;
                danmakuView.OoOoOo0O0o0oO0o0();
                danmakuView.oOo0oO0o0O0O0Oo0.config = danmakuOptions;
                DrawingHandler drawingHandler = danmakuView.oOo0oO0o0O0O0Oo0;
                drawingHandler.parser = danmakuLoader;
                PlaybackTimer timer = danmakuLoader.timer;
                // The loader's timer replaces the drawing handler's timer only when one exists;
                // otherwise the handler keeps its current timer.
                if (timer != null) {
                    drawingHandler.timer = timer;
                }

                danmakuView.oOo0oO0o0O0O0Oo0.callback = danmakuView.OoOoO0O0o0oOoO0O;
                // The handler is marked not ready and set to draw on its own frame task rather
                // than a separate thread before message 5 is sent to it.
                drawingHandler.ready = false;
                drawingHandler.config.getClass();
                drawingHandler.frameRunnable = new FrameTask(drawingHandler, 1);
                drawingHandler.separateThread = false;
                drawingHandler.sendEmptyMessage(5);

                return;
            }
            case 11: {
                ((FontLoader) context).onTypefaceLoaded((Typeface) target);
                return;
            }
            case 12: {
                SessionReference reference = (SessionReference) context;

                SessionManager manager = reference.manager;
                // A session is acquired only while the manager has a non-zero prepare count and
                // this reference has not been released; in any other case the task does nothing.
                if (manager.prepareCount != 0) {
                    if (!reference.released) {
                        TrackFormat format = (TrackFormat) target;
                        Looper looper = manager.playbackLooper;
                        // Throws NullPointerException if no playback looper has been set, rather
                        // than passing null into acquireSession.
                        Objects.requireNonNull(looper);
                        reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                        // The reference is registered with the manager only after its session is
                        // acquired.
                        manager.references.add(reference);
                    }
                }
                return;
            }
            case 13: {
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) context;
                VideoDimensions dimensions = (VideoDimensions) target;
                PlayerCore playerCore = ((PlayerListener) dispatcher.listener).
                        player;
                // The dimensions are stored on the player before listeners are told, so a listener
                // that reads the player sees the new values.
                playerCore.videoDimensions =
                        dimensions;
                ListenerEvent event =
                        new ListenerEvent(dimensions, 14);
                playerCore.listeners
                        .send(25, event);
                return;
            }
            case 14: {
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) context;
                AnalyticsDispatcher analytics = ((PlayerListener) dispatcher.listener).
                        player.analytics;
                // One event time is taken and used both as the dispatch stamp and inside the error
                // event, so both carry the same time.
                EventStamp eventTime = analytics.currentEventTime();
                analytics.dispatch(eventTime, 1030, new ErrorEvent(eventTime, (Exception) target, 4));
                return;
            }
            case 15: {
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) context;
                AnalyticsDispatcher analytics = ((PlayerListener) dispatcher.listener).
                        player.analytics;
                EventStamp eventTime = analytics.currentEventTime();
                // Same pattern as case 14, but the target is a string wrapped in a NamedEvent.
                analytics.dispatch(eventTime, 1019, new NamedEvent(eventTime, (String) target, 1));
                return;
            }
            default:
                // Reached for any type other than 0 to 15, with context cast to PlayerView and
                // target to Bitmap.
                PlayerView.oOoOoOoOoOoOoO0o((PlayerView) context, (Bitmap) target);
                return;
        }
    }

    /**
     * Accepts any type value. One with no matching case falls to the default branch, so the
     * operands must then be a PlayerView and a Bitmap.
     */
    public MultiTask(Object context, Object target, int type) {
        this.type = type;
        this.context = context;
        this.target = target;
    }
}
