/*
 * Drives MultiTask, a Runnable whose work is selected by a type code together with a context
 * object and a target, with one test per behaviour: config loading, wallpaper download, keyword
 * history, list appends, download updates, subtitle dialogs, surface swaps, danmaku setup,
 * typefaces, session acquisition, video events and artwork. Network cases use local Served
 * servers. Results delivered through the main looper are checked only after idle, which runs every
 * queued task.
 */
package app.task;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsDispatcher;
import analytics.EventStamp;
import analytics.NamedEvent;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import app.Served;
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

import common.FileStore;
import download.DownloadItem;
import draw.DrawingHandler;
import event.RefreshEvent;
import events.ErrorEvent;
import events.ListenerEvent;
import font.FontLoader;
import frame.FrameTask;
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
import sphere.SurfaceProvider;
import streams.StreamHolder;
import video.VideoEventDispatcher;
import wallpaper.WallLoader;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records LoadCallback results as strings in call order, so a test can assert the exact
     * sequence of successes and messages.
     */
    static class Calls extends ArrayList<String> implements LoadCallback {
        public void onMessage(String message) {
            add("message " + message);
        }

        public void onSuccess() {
            add("success");
        }
    }

    /**
     * Runs every task queued on the paused main looper, which releases the callbacks that the
     * tasks posted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a task and runs it synchronously on the test thread; any work it posts still waits
     * for idle.
     */
    static void run(Object context, Object target, int type) {
        new MultiTask(context, target, type).run();
    }

    /**
     * A reachable config URL stores the served JSON and reports success after idle, while a
     * refused address reports a message starting with Failed to connect.
     */
    @Test
    public void configLoadReportsSuccessOrMessage() throws Exception {
        ConfigLoader loader = new ConfigLoader();
        loader.config = Config.find(Served.url("{\"sites\":[]}"), 0);
        Calls calls = new Calls();
        run(loader, calls, 0);
        idle();
        assertEquals("{\"sites\":[]}", loader.config.json);
        assertEquals(asList("success"), calls);

        loader.config = Config.find(Served.refused(), 0);
        run(loader, calls, 0);
        idle();
        assertTrue(calls.get(1).startsWith("message Failed to connect"));

        // The two-argument form reports its text as a message immediately, without posting, so no
        // idle is needed.
        new MultiTask(calls, "hello").run();
        assertEquals("message hello", calls.get(2));
    }

    /**
     * The first run downloads the wallpaper into FileStore file 0 and records the URL and a
     * positive time on the config without firing any event.
     */
    @Test
    public void wallpaperDownloadsOrRefreshesAndReportsFailures() throws Exception {
        Settings.wallSetting.url = Served.url("image");
        List<Object> events = new ArrayList<>();
        EventDispatcher.getDefault().subscribers.add(events::add);
        Calls calls = new Calls();
        WallLoader loader = new WallLoader();
        run(loader, calls, 2);
        assertEquals("image", Files.readString(FileStore.getFile(0).toPath()));
        Config config = (Config) loader.config;
        assertEquals(Settings.wallSetting.url, config.url);
        assertTrue(config.time > 0);
        assertTrue(events.isEmpty());

        // A second run with the same loader fires a RefreshEvent of type 7 and stores 0 under wall
        // in the settings preferences.
        run(loader, calls, 2);
        assertEquals(7, ((RefreshEvent) events.get(0)).type);
        assertEquals(0, context.getSharedPreferences("settings", 0).getInt("wall", -1));

        // A fresh loader reuses the same Config object; after idle the queued callbacks include a
        // success followed by a message.
        WallLoader fresh = new WallLoader();
        run(fresh, calls, 2);
        assertSame(config, fresh.config);
        idle();
        assertEquals("success", calls.get(2));
        assertTrue(calls.get(3).startsWith("message "));

        // With the file deleted and a URL that cannot be fetched, the run reports only a failure
        // message.
        FileStore.getFile(0).delete();
        Settings.wallSetting.url = "wall.jpg";
        run(new WallLoader(), calls, 2);
        idle();
        assertTrue(calls.get(4).startsWith("message "));
    }

    /**
     * Adding an existing keyword moves it to the front without duplicating it. A new keyword goes
     * to the front and the last one is dropped to keep eight. The title shows the count, 8, and
     * the list is saved as JSON under keyword in settings.
     */
    @Test
    public void keywordsMoveToTheFrontAndStayAtEight() {
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        List<String> keywords = activity.keywordAdapter.keywords;
        for (int i = 1; i <= 8; i++) keywords.add("k" + i);
        run(activity, "k5", 3);
        assertEquals(asList("k5", "k1", "k2", "k3", "k4", "k6", "k7", "k8"), keywords);
        run(activity, "new", 3);
        assertEquals(asList("new", "k5", "k1", "k2", "k3", "k4", "k6", "k7"), keywords);
        assertEquals("8", activity.getTitle().toString());
        assertEquals(App.instance.gson.toJson(keywords), context.getSharedPreferences("settings", 0).getString("keyword", null));
    }

    /**
     * Type 4 takes at most twenty of the 25 given items and type 5 appends. Every run notifies the
     * observers once, including the empty one, so the totals are 20, 20 and 22 with three changes.
     */
    @Test
    public void listsAppendAtMostTwentyItems() {
        ListSection section = new ListSection();
        int[] changes = {0};
        section.content.adapter.registerObserver(new android.database.DataSetObserver() {
            public void onChanged() {
                changes[0]++;
            }
        });
        run(section, Collections.nCopies(25, "item"), 4);
        run(section, new ArrayList<>(), 5);
        run(section, asList("a", "b"), 5);
        assertEquals(22, section.content.adapter.items.size());
        assertEquals(3, changes[0]);
    }

    /**
     * Every item that shares the update's url is replaced in place, not just the first one; b,
     * with a different url, keeps both its identity and its position.
     */
    @Test
    public void everyEqualDownloadItemIsReplaced() {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).get();
        DownloadItem a = new DownloadItem(), b = new DownloadItem(), c = new DownloadItem(), updated = new DownloadItem();
        a.url = c.url = updated.url = "x";
        b.url = "y";
        activity.downloadAdapter.items.addAll(asList(a, b, c));
        run(activity, updated, 6);
        assertEquals(asList(updated, b, updated), activity.downloadAdapter.items);
        assertSame(b, activity.downloadAdapter.items.get(1));
    }

    /**
     * Live activity subtitles open fullscreen. For the video activity, each new dialog follows the
     * activity's fullscreen field at the time it is shown.
     */
    @Test
    public void subtitleDialogIsFullscreenForLiveAndFollowsVideo() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        run(live, new SubtitleView(live), 7);
        assertTrue(fullscreen(ShadowDialog.getLatestDialog()));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        run(video, new SubtitleView(video), 8);
        assertFalse(fullscreen(ShadowDialog.getLatestDialog()));
        video.fullscreen = true;
        run(video, new SubtitleView(video), 8);
        assertTrue(fullscreen(ShadowDialog.getLatestDialog()));
    }

    /**
     * Asserts that the dialog is showing, then reports whether FLAG_FULLSCREEN is set in its
     * window attributes.
     */
    static boolean fullscreen(Dialog dialog) {
        assertTrue(dialog.isShowing());
        return (dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * Swapping the texture must give every player the new surface while the old one is still
     * valid, and release the old surface only afterwards. Each overridden setVideoOutput records
     * old.isValid() at the moment of the switch.
     */
    @Test
    public void playersMoveToTheNewSurfaceBeforeTheOldIsReleased() {
        SurfaceProvider provider = new SurfaceProvider();
        // The first run creates the initial surface while there are no listeners to notify.
        run(provider, new SurfaceTexture(1), 9);
        Surface old = provider.surface;
        List<Boolean> oldValid = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PlayerListener listener = new PlayerListener();
            listener.player = new PlayerCore() {
                public void setVideoOutput(Surface surface) {
                    super.setVideoOutput(surface);
                    oldValid.add(old.isValid());
                }
            };
            provider.listeners.add(listener);
        }
        SurfaceTexture texture = new SurfaceTexture(2);
        run(provider, texture, 9);
        assertSame(texture, provider.surfaceTexture);
        assertEquals(asList(true, true), oldValid);
        for (PlayerListener listener : provider.listeners) assertSame(provider.surface, listener.player.surface);
        assertFalse(old.isValid());
    }

    /**
     * Type 10 sets up the view's drawing handler with the controller's options, a parser over the
     * served XML, a timer, the view's callback and a FrameTask. ready and prepared stay false, and
     * the callback is not invoked, until the main looper runs; after that it has fired exactly
     * once.
     */
    @Test
    public void danmakuPreparesTheViewHandler() throws Exception {
        DanmakuController controller = new DanmakuController();
        controller.danmakuView = new DanmakuView(context);
        controller.danmakuOptions = new DanmakuOptions();
        int[] prepared = {0};
        controller.danmakuView.OoOoO0O0o0oOoO0O = () -> prepared[0]++;
        Danmaku danmaku = new Danmaku();
        danmaku.url = Served.url("<d p=\"1\">hi</d>");
        run(controller, danmaku, 10);
        DrawingHandler handler = controller.danmakuView.oOo0oO0o0O0O0Oo0;
        assertSame(controller.danmakuOptions, handler.config);
        assertEquals("<d p=\"1\">hi</d>", new String(((StreamHolder) handler.parser.dataSource).stream.readAllBytes()));
        assertNotNull(handler.timer);
        assertSame(controller.danmakuView.OoOoO0O0o0oOoO0O, handler.callback);
        assertTrue(handler.frameRunnable instanceof FrameTask);
        assertFalse(handler.ready || handler.prepared);
        idle();
        assertTrue(handler.ready && handler.prepared);
        assertEquals(1, prepared[0]);
    }

    /**
     * Type 11 applies the given typeface directly to the loader's view.
     */
    @Test
    public void typefaceIsSetOnTheView() {
        FontLoader loader = new FontLoader();
        loader.view = new TextView(context);
        run(loader, Typeface.MONOSPACE, 11);
        assertSame(Typeface.MONOSPACE, loader.view.getTypeface());
    }

    /**
     * No session is acquired while prepareCount is zero. When the manager is prepared but has no
     * playback looper, the run throws NullPointerException. A released reference acquires nothing.
     * Otherwise the session uses the manager's playback looper and the given format, and the
     * reference is registered with the manager.
     */
    @Test
    public void drmSessionIsAcquiredOnlyWhenPreparedAndNotReleased() {
        SessionManager manager = new SessionManager();
        SessionReference reference = new SessionReference();
        reference.manager = manager;
        TrackFormat format = new TrackFormat();
        run(reference, format, 12);
        assertNull(reference.session);
        manager.prepareCount = 1;
        assertThrows(NullPointerException.class, () -> run(reference, format, 12));
        manager.playbackLooper = Looper.getMainLooper();
        reference.released = true;
        run(reference, format, 12);
        assertNull(reference.session);
        reference.released = false;
        run(reference, format, 12);
        assertSame(format, reference.session.format);
        assertSame(manager.playbackLooper, reference.session.looper);
        assertEquals(asList(reference), manager.references);
    }

    /**
     * Type 13 stores the dimensions on the player before notifying listeners, so each listener
     * sees the stored value identical to the event's value.
     */
    @Test
    public void videoEventsReachListenersAndAnalytics() {
        PlayerCore player = new PlayerCore();
        PlayerListener listener = new PlayerListener();
        listener.player = player;
        VideoEventDispatcher dispatcher = new VideoEventDispatcher();
        dispatcher.listener = listener;
        VideoDimensions dimensions = new VideoDimensions();
        List<Object> heard = new ArrayList<>();
        player.listeners.subscribers.add(e -> heard.add(player.videoDimensions == ((ListenerEvent) e).value));
        run(dispatcher, dimensions, 13);
        assertEquals(asList(true), heard);

        // Types 14 and 15 go through the player's analytics dispatcher with event ids 1030 and
        // 1019. The override records the stamp and the id before the subscribers receive the
        // event, which produces the flat sequence asserted below.
        List<Object> dispatched = new ArrayList<>();
        player.analytics = new AnalyticsDispatcher() {
            public void dispatch(EventStamp eventTime, int eventId, Object event) {
                dispatched.addAll(asList(eventTime, eventId));
                super.dispatch(eventTime, eventId, event);
            }
        };
        player.analytics.subscribers.add(dispatched::add);
        Exception error = new Exception("codec");
        run(dispatcher, error, 14);
        run(dispatcher, "named", 15);
        ErrorEvent errorEvent = (ErrorEvent) dispatched.get(2);
        NamedEvent namedEvent = (NamedEvent) dispatched.get(5);
        assertEquals(asList(errorEvent.eventTime, 1030, errorEvent, namedEvent.eventTime, 1019, namedEvent), dispatched);
        assertSame(error, errorEvent.error);
        assertEquals("named", namedEvent.name);
    }

    /**
     * Type 16 with a bitmap sets it as the PlayerView background through a BitmapDrawable.
     */
    @Test
    public void otherTypesShowArtworkOnThePlayerView() {
        PlayerView view = new PlayerView(context);
        Bitmap artwork = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        run(view, artwork, 16);
        assertSame(artwork, ((BitmapDrawable) view.getBackground()).getBitmap());
    }
}
