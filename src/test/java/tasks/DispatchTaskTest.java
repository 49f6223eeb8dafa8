/*
 * Runs DispatchTask jobs: a DispatchTask takes a target and an integer id, and run performs the
 * job that id selects on that target. Each test builds a target, passes it and an id to the static
 * run helper, and asserts the resulting state. Jobs that post to the main looper finish only when
 * idle() runs, and jobs sent to App's executor are awaited with waitForBackground(). Asserts
 * placed before those calls therefore check only the synchronous part of a job.
 */
package tasks;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import actions.PendingAction;
import barrage.DanmakuController;
import bus.EventDispatcher;
import com.github.catvod.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.kxys.ttkx.cc.App;
import com.kxys.ttkx.cc.bean.Config;
import com.kxys.ttkx.cc.bean.Device;
import com.kxys.ttkx.cc.bean.Track;
import com.kxys.ttkx.cc.ui.activity.DownloadActivity;
import com.kxys.ttkx.cc.ui.activity.LiveActivity;
import com.kxys.ttkx.cc.ui.activity.MainActivity;
import com.kxys.ttkx.cc.ui.custom.CustomSeekView;
import common.Holder;
import counters.Counter;
import danmu.DanmuController;
import danmu.DanmuLoader;
import dialogs.FloatingDialog;
import download.DownloadItem;
import downloads.DownloadCenter;
import drag.DragHelper;
import draw.DrawingHandler;
import event.RefreshEvent;
import events.DeviceEvents;
import floating.FloatingTrigger;
import floating.FloatingView;
import listeners.OwnerCallback;
import loader.ConfigLoader;
import loaders.Reloader;
import master.flame.danmaku.ui.widget.DanmakuView;
import options.DanmakuOptions;
import panels.ListPanel;
import parsers.DanmuParser;
import playback.VideoOutput;
import player.PlayerCore;
import players.PlayerRegistry;
import refresh.Refresher;
import render.SurfaceRenderer;
import requests.PendingRequest;
import requests.RequestSession;
import sheets.SheetStateTracker;
import startup.BootLauncher;
import timers.ExpiryFlag;
import timers.IdleTimer;
import timers.TimeoutFlag;
import updates.UpdateTrigger;
import updates.Updater;

import java.util.ArrayList;
import java.util.List;

import org.chromium.net.AndroidTelephonyManagerBridge;
import org.chromium.net.ProxyChangeListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Robolectric's application; views are built on it, and it records the activities and
     * preferences that jobs touch.
     */
    final Application context = RuntimeEnvironment.getApplication();

    static void run(Object target, int id) {
        new DispatchTask(target, id).run();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Blocks until an empty task on App's executor completes; tests call it before checking the
     * results of jobs that went to the background.
     */
    static void waitForBackground() throws Exception {
        App.instance.executor.submit(() -> { }).get();
    }

    @Test
    public void selectionsFollowStatePlayersAndTracks() {
        ListSelection selection = new ListSelection();
        selection.state.position = 4;
        // Id 0 copies state.position into the recycler's selected position.
        run(selection, 0);
        assertEquals(4, selection.binding.recycler.selectedPosition);

        ListPanel panel = new ListPanel();
        PlayerRegistry.current.items = asList("a", "b", "c");
        PlayerRegistry.current.selected = "c";
        // Id 1 selects the index of the registry's selected item: "c" in a, b, c gives 2.
        run(panel, 1);
        assertEquals(2, panel.binding.recycler.selectedPosition);

        TrackDialog dialog = new TrackDialog();
        Track off = new Track(), on = new Track(), alsoOn = new Track();
        on.selected = alsoOn.selected = true;
        dialog.adapter.items.addAll(asList(off, on, alsoOn));
        // Id 4 selects the first selected track: off, on, alsoOn gives 1, not 2.
        run(dialog, 4);
        assertEquals(1, dialog.binding.recycler.selectedPosition);
        on.selected = alsoOn.selected = false;
        dialog.binding.recycler.selectedPosition = 9;
        // With no track selected the position falls back to 0 rather than keeping the stale 9.
        run(dialog, 4);
        assertEquals(0, dialog.binding.recycler.selectedPosition);
    }

    @Test
    public void clearingDevicesHandsTheListToThePanelFirst() throws Exception {
        for (DeviceListDialog dialog : asList(new DeviceListDialog(), new DevicePickerDialog())) {
            Device kept = new Device(), gone = new Device();
            Device.saved.add(gone);
            dialog.adapter.items.add(gone);
            dialog.panel = new ListPanel();
            dialog.panel.devices.addAll(asList(kept, gone));
            // Both dialog kinds run the same clearing job, under id 5 for the picker and id 2 for
            // the list.
            run(dialog, dialog instanceof DevicePickerDialog ? 5 : 2);
            // The adapter and the saved devices are cleared at once. Removing the cleared devices
            // from the panel runs in the background, so the panel is checked only after the wait.
            assertTrue(dialog.adapter.items.isEmpty() && Device.saved.isEmpty());
            waitForBackground();
            assertEquals(asList(kept), dialog.panel.devices);
        }
        DeviceListDialog noPanel = new DeviceListDialog();
        noPanel.adapter.items.add(new Device());
        // Without a panel the job throws before it touches the adapter, so the adapter keeps its
        // one item.
        assertThrows(NullPointerException.class, () -> run(noPanel, 2));
        assertEquals(1, noPanel.adapter.items.size());
    }

    @Test
    public void deviceDialogsRefreshFromSavedDevices() {
        Device device = new Device();
        Device.saved.add(device);
        List<Object> events = new ArrayList<>();
        EventDispatcher.getDefault().subscribers.add(events::add);
        OwnerCallback callback = new OwnerCallback();
        DeviceListDialog list = new DeviceListDialog();
        callback.owner = list;
        // Id 3 reloads the owner's adapter from Device.saved and dispatches no event.
        run(callback, 3);
        assertEquals(asList(device), list.adapter.items);
        assertTrue(events.isEmpty());
        DevicePickerDialog picker = new DevicePickerDialog();
        callback.owner = picker;
        // Id 6 reloads the picker the same way and also sends a DeviceEvents to the default
        // dispatcher.
        run(callback, 6);
        assertEquals(asList(device), picker.adapter.items);
        assertTrue(events.get(0) instanceof DeviceEvents);
        Device.delete();
    }

    @Test
    public void viewsRefresh() {
        CarouselLayoutManager carousel = new CarouselLayoutManager();
        // Id 7 marks the carousel's keylines valid.
        run(carousel, 7);
        assertTrue(carousel.keylinesValid);

        CustomSeekView seek = new CustomSeekView(context);
        seek.player = new PlayerCore();
        seek.player.duration = 1000;
        seek.player.position = 250;
        // Id 8 copies the player's duration and position into the seek bar's max and progress.
        run(seek, 8);
        assertEquals(1000, seek.getMax());
        assertEquals(250, seek.getProgress());

        DefaultTimeBar timeBar = new DefaultTimeBar();
        timeBar.scrubbing = true;
        // Id 25 ends scrubbing on the time bar.
        run(timeBar, 25);
        assertFalse(timeBar.scrubbing);

        PlayerView player = new PlayerView(context);
        // Id 27 invalidates the player view, which the Robolectric shadow records.
        run(player, 27);
        assertTrue(shadowOf(player).wasInvalidated());
    }

    @Test
    public void floatingWindowOpensOnceUndimmedOverTheResumedActivity() {
        FloatingTrigger trigger = new FloatingTrigger();
        trigger.view = new FloatingView(context);
        // With no activity set up and no parent for the view, id 9 leaves the holder null.
        run(trigger, 9);
        assertNull(trigger.view.holder);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(trigger.view);
        int[] hidden = {0};
        trigger.view.hideTask = () -> hidden[0]++;
        // The hide task is queued on the main looper; the counter still reads 0 after idle(),
        // which shows that opening the window removes the queued task.
        App.post(trigger.view.hideTask);
        run(trigger, 9);
        // The opened dialog is kept as the holder's value. Its window has no dim, and the view has
        // been taken out of its parent.
        FloatingDialog dialog = (FloatingDialog) trigger.view.holder.value;
        assertTrue(dialog.isShowing());
        assertEquals(0f, dialog.getWindow().getAttributes().dimAmount, 0f);
        assertEquals(0, parent.getChildCount());
        Holder holder = trigger.view.holder;
        // A second run keeps the same holder, so the window opens only once.
        run(trigger, 9);
        assertSame(holder, trigger.view.holder);
        idle();
        assertEquals(0, hidden[0]);
    }

    @Test
    public void sideSheetSettlesOnceTheDragStops() {
        SheetStateTracker tracker = new SheetStateTracker();
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.OoOo0oO0o0o0oOo0_2 = new DragHelper();
        behavior.OoOo0oO0o0o0oOo0_2.settling = true;
        behavior.OoOoO0O0o0oOoO0O = 2;
        tracker.behavior = behavior;
        // Both requests arrive while the drag helper is settling, and only the last one, 4, is
        // applied later, as the check below shows.
        tracker.settle(3);
        tracker.settle(4);
        assertTrue(tracker.pending);
        // Id 10 applies nothing while the helper is still settling; the state stays 2 and the
        // tracker stays pending.
        run(tracker, 10);
        assertTrue(tracker.pending);
        assertEquals(2, behavior.OoOoO0O0o0oOoO0O);
        behavior.OoOo0oO0o0o0oOo0_2.settling = false;
        // Once settling stops, the work queued on the main looper applies 4 and clears pending.
        idle();
        assertFalse(tracker.pending);
        assertEquals(4, behavior.OoOoO0O0o0oOoO0O);
        behavior.OoOoO0O0o0oOoO0O = 1;
        // With nothing pending, id 10 leaves the state alone.
        run(tracker, 10);
        assertEquals(1, behavior.OoOoO0O0o0oOoO0O);
    }

    @Test
    public void idleTimerFiresTheFlagOfItsKindAfterFiveMinutes() {
        IdleTimer timer = new IdleTimer();
        TimeoutFlag timeout = new TimeoutFlag();
        timer.holder = new Holder(timeout, 15);
        timer.elapsed = 299_999;
        // Id 11 fires at 300000 ms, five minutes. At 299999 the flag and elapsed stay as they are;
        // at 300000 the flag expires and elapsed resets to 0.
        run(timer, 11);
        assertFalse(timeout.expired);
        assertEquals(299_999, timer.elapsed);
        timer.elapsed = 300_000;
        run(timer, 11);
        assertTrue(timeout.expired);
        assertEquals(0, timer.elapsed);
        ExpiryFlag expiry = new ExpiryFlag();
        timer.holder = new Holder(expiry, 3);
        timer.elapsed = 400_000;
        // An ExpiryFlag held with 3 fires too, and an elapsed time past the limit, here 400000,
        // counts as reached.
        run(timer, 11);
        assertTrue(expiry.expired);
    }

    @Test
    public void smallStateJobs() {
        int[] ran = {0};
        // The one-argument constructor runs the same job as id 12; each call runs the action once,
        // so ran reaches 2.
        new DispatchTask(new PendingAction(() -> ran[0]++)).run();
        run(new PendingAction(() -> ran[0]++), 12);
        assertEquals(2, ran[0]);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        main.exitPending = true;
        // Id 15 clears exitPending on an activity that was built but not set up.
        run(main, 15);
        assertFalse(main.exitPending);

        Counter counter = new Counter();
        counter.count = 3;
        // Id 21 decrements the counter from 3 to 2.
        run(counter, 21);
        assertEquals(2, counter.count);

        Spider spider = new Spider();
        run(spider, 23);
        assertTrue(spider.destroyed);

        UpdateTrigger trigger = new UpdateTrigger();
        trigger.updater = new Updater();
        trigger.updater.pending = true;
        // The task adds 100 if it sees pending still set and 1 otherwise; ran going from 2 to 3
        // shows that id 24 clears pending before running the task.
        trigger.updater.task = () -> ran[0] += trigger.updater.pending ? 100 : 1;
        run(trigger, 24);
        assertEquals(3, ran[0]);

        Refresher refresher = new Refresher();
        refresher.type = 5;
        List<Object> events = new ArrayList<>();
        EventDispatcher.getDefault().subscribers.add(events::add);
        // Id 26 sends a RefreshEvent that carries the refresher's type.
        run(refresher, 26);
        assertEquals(5, ((RefreshEvent) events.get(0)).type);
    }

    @Test
    public void bootTurnsOffBootLiveAndStartsLive() {
        // A null target throws and starts no activity.
        assertThrows(NullPointerException.class, () -> run(null, 13));
        assertNull(shadowOf(context).getNextStartedActivity());
        // Id 13 writes false for boot_live to the settings preferences and starts LiveActivity.
        // The start comes from the application context, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        run(new BootLauncher(), 13);
        assertFalse(context.getSharedPreferences("settings", 0).getBoolean("boot_live", true));
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void downloadCenterRegistersTheActivityBeforeMessage100() {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).get();
        activity.mode = 2;
        DownloadItem item = new DownloadItem();
        DownloadCenter.getInstance().items.add(item);
        // Id 14 copies the mode into DownloadCenter at once, but the adapter fills only after
        // idle() runs the queued work.
        run(activity, 14);
        assertEquals(2, DownloadCenter.getInstance().mode);
        assertTrue(activity.downloadAdapter.items.isEmpty());
        idle();
        assertEquals(asList(item), activity.downloadAdapter.items);
    }

    @Test
    public void surfaceIsReleasedAfterPlayersDetach() {
        SurfaceRenderer renderer = new SurfaceRenderer();
        renderer.surfaceTexture = new SurfaceTexture(1);
        Surface old = renderer.surface = new Surface(renderer.surfaceTexture);
        List<Boolean> validWhenDetached = new ArrayList<>();
        VideoOutput output = new VideoOutput();
        // Each time the player's surface is set, this records whether the old surface is still
        // valid. A single true shows the player is detached once, before the surface is released.
        output.player = new PlayerCore() {
            public void setVideoSurface(Surface next) {
                super.setVideoSurface(next);
                validWhenDetached.add(old.isValid());
            }
        };
        output.player.surface = old;
        renderer.outputs.add(output);
        run(renderer, 16);
        // The second run does nothing, since the surface is already null.
        run(renderer, 16);
        assertEquals(asList(true), validWhenDetached);
        assertNull(output.player.surface);
        assertFalse(old.isValid());
        assertNull(renderer.surface);
        assertNull(renderer.surfaceTexture);
    }

    static DanmakuView danmakuView(Context context) {
        DanmakuView view = new DanmakuView(context);
        view.OoOoOo0O0o0oO0o0();
        return view;
    }

    @Test
    public void danmuReloadCancelsTheRunningParse() throws Exception {
        DanmuLoader loader = new DanmuLoader();
        DanmuParser running = loader.parser = new DanmuParser();
        loader.controller = new DanmakuController();
        loader.controller.danmakuView = new DanmakuView(context);
        loader.controller.danmakuOptions = new DanmakuOptions();
        loader.danmaku = new com.kxys.ttkx.cc.bean.Danmaku();
        loader.danmaku.url = app.Served.url("<d/>");
        // Id 17 cancels the running parser and installs a new one. The URL loads in the
        // background, after which the view's drawing handler holds a parser with a data source.
        run(loader, 17);
        assertTrue(running.canceled);
        assertFalse(loader.parser.canceled);
        waitForBackground();
        assertNotNull(loader.controller.danmakuView.oOo0oO0o0O0O0Oo0.parser.dataSource);
    }

    @Test
    public void danmuSyncSeeksWhenPreparedAndPlayingThenShowsOrHides() {
        DanmuController controller = new DanmuController();
        controller.danmakuView = danmakuView(context);
        controller.player = new PlayerCore();
        controller.player.position = 1234;
        DrawingHandler handler = controller.danmakuView.oOo0oO0o0O0O0Oo0;
        int[] frames = {0};
        handler.frameRunnable = () -> frames[0]++;
        // Id 18 seeks only when the handler is prepared and the player is playing. Each of the
        // first three runs misses one of these, so the timer stays at 0.
        run(controller, 18);
        handler.prepared = true;
        run(controller, 18);
        controller.player.playing = true;
        handler.prepared = false;
        run(controller, 18);
        idle();
        assertEquals(0, handler.timer.position);
        handler.prepared = true;
        run(controller, 18);
        idle();
        // With both conditions true, the timer reaches 1234, the handler and the view show, and
        // exactly one frame runs.
        assertEquals(1234, handler.timer.position);
        assertTrue(handler.showing && controller.danmakuView.OoOoOo0O0Oo0o0oO);
        assertEquals(1, frames[0]);

        com.bumptech.glide.oOoOoOo0O0O0oO0o_2.oOo0oOo0O0oOoO0o(false, "danmu");
        controller.player.playing = false;
        // After the call above and with the player paused, id 18 hides both the handler and the
        // view.
        run(controller, 18);
        assertFalse(handler.showing || controller.danmakuView.OoOoOo0O0Oo0o0oO);
        assertTrue(handler.hasMessages(9));
    }

    @Test
    public void requestsDeliverOnceThroughTheSession() {
        RequestSession session = new RequestSession();
        PendingRequest withCallback = new PendingRequest(), without = new PendingRequest();
        List<Object> results = new ArrayList<>();
        withCallback.callback = results::add;
        withCallback.owner = without.owner = session;
        session.pending.addAll(asList(withCallback, without));
        // Across id 20 on the session, its queued work and then id 19 on one request, the callback
        // fires once with null, both requests end done and the session's pending list empties.
        run(session, 20);
        idle();
        run(withCallback, 19);
        assertEquals(asList((Object) null), results);
        assertTrue(withCallback.done && without.done);
        assertTrue(session.pending.isEmpty());
    }

    @Test
    public void reloaderLoadsTheConfigInTheBackground() throws Exception {
        Reloader reloader = new Reloader();
        reloader.loader = new ConfigLoader();
        reloader.loader.config = Config.find(app.Served.url("{}"), 1);
        List<String> calls = new ArrayList<>();
        reloader.callback = new callback.LoadCallback() {
            public void onMessage(String message) {
                calls.add(message);
            }

            public void onSuccess() {
                calls.add("success");
            }
        };
        // Id 22 loads the config in the background; after the wait and idle(), the callback has
        // received only onSuccess and the config holds the served "{}".
        run(reloader, 22);
        waitForBackground();
        idle();
        assertEquals(asList("success"), calls);
        assertEquals("{}", reloader.loader.config.json);
    }

    @Test
    public void telephonyAndProxyAreRead() {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("46000");
        AndroidTelephonyManagerBridge bridge = new AndroidTelephonyManagerBridge(context);
        // Id 28 copies TelephonyManager's network operator into the bridge.
        run(bridge, 28);
        assertEquals("46000", bridge.networkOperator);

        System.setProperty("http.proxyHost", "proxy.test");
        System.setProperty("http.proxyPort", "8080");
        try {
            // Ids 29 and -1 both read the http.proxyHost and http.proxyPort properties, so -1
            // reaches the same job as 29.
            for (int id : new int[]{29, -1}) {
                ProxyChangeListener listener = new ProxyChangeListener();
                run(listener, id);
                assertEquals("proxy.test", listener.host);
                assertEquals(8080, listener.port);
            }
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
