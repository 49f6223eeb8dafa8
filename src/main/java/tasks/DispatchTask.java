/*
 * Runs one of many small deferred jobs, picked by a numeric task id, on the object stored with it.
 * A caller builds a DispatchTask with a target and an id and hands it to anything that accepts a
 * Runnable. When run() is called, the switch casts target to the type that id expects and does
 * that job: restoring list selections, clearing device lists, showing a floating dialog, expiring
 * idle flags, releasing render surfaces, resyncing danmaku, or delivering a pending request
 * result. Both fields are final, so one instance always repeats the same job on the same object
 * each time it runs.
 */
package tasks;

import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import com.github.catvod.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.kxys.ttkx.cc.App;
import com.kxys.ttkx.cc.bean.Device;
import com.kxys.ttkx.cc.bean.Track;
import com.kxys.ttkx.cc.ui.activity.DownloadActivity;
import com.kxys.ttkx.cc.ui.activity.LiveActivity;
import com.kxys.ttkx.cc.ui.activity.MainActivity;
import com.kxys.ttkx.cc.ui.adapter.DeviceAdapter;
import com.kxys.ttkx.cc.ui.custom.CustomRecyclerView;
import com.kxys.ttkx.cc.ui.custom.CustomSeekView;

import java.util.ArrayList;

import actions.PendingAction;
import common.Holder;
import counters.Counter;
import danmu.DanmuController;
import danmu.DanmuLoader;
import dialogs.FloatingDialog;
import downloads.DownloadCenter;
import drag.DragHelper;
import draw.DrawingHandler;
import events.DeviceEvents;
import floating.FloatingTrigger;
import floating.FloatingView;
import listeners.OwnerCallback;
import loaders.Reloader;
import master.flame.danmaku.ui.widget.DanmakuView;
import panels.ListPanel;
import panels.PanelTask;
import parsers.DanmuParser;
import playback.VideoOutput;
import players.PlayerList;
import players.PlayerRegistry;
import refresh.Refresher;
import render.SurfaceRenderer;
import requests.PendingRequest;
import requests.RequestCallback;
import requests.RequestSession;
import sheets.SheetStateTracker;
import startup.BootLauncher;
import timers.ExpiryFlag;
import timers.IdleTimer;
import timers.TimeoutFlag;
import updates.UpdateTrigger;
import updates.Updater;

import org.chromium.net.AndroidTelephonyManagerBridge;
import org.chromium.net.ProxyChangeListener;

public final class DispatchTask implements Runnable {
    /**
     * Chooses the switch branch in run(); values from 29 upward, and any negative value, fall
     * through to the default branch.
     */
    public final int taskId;
    /**
     * Cast to the type the chosen branch expects; a target of the wrong type throws
     * ClassCastException when run() executes, not when the task is built.
     */
    public final Object target;

    public DispatchTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Fixes the id at 12, whose branch only calls invoke() on the action.
     */
    public DispatchTask(PendingAction pendingAction) {
        taskId = 12;
        target = pendingAction;
    }



    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                ListSelection selection = (ListSelection) target;
                selection.binding.recycler.setSelectedPosition(selection.state.position);
                return;
            }
            case 1: {
                CustomRecyclerView recyclerView = ((ListPanel) target).binding.recycler;
                PlayerList players = PlayerRegistry.current;
                // If the selected player is not in the item list, indexOf yields -1 and that value
                // is passed on unchanged.
                recyclerView.setSelectedPosition(players.getItems().indexOf(players.getSelected()));
                return;
            }
            case 2: {
                DeviceListDialog dialog = (DeviceListDialog) target;
                ArrayList list = dialog.adapter.getItems();
                ListPanel panel = dialog.panel;
                // Calling getClass() on a null panel throws NullPointerException, so a missing
                // panel stops the branch before any work is queued or any device is deleted.
                panel.getClass();
                // The panel work is queued with the item list before the adapter's items are
                // cleared on the next lines.
                App.execute(new PanelTask(panel, list, 3));
                DeviceAdapter deviceAdapter = dialog.adapter;
                // The clear and the static delete are followed by refresh(), so the adapter
                // redraws only after its list is empty.
                deviceAdapter.items.clear();
                Device.delete();
                deviceAdapter.refresh();
                return;
            }

            case 3:
                ((DeviceListDialog) ((OwnerCallback) target).owner).onRefresh();
                return;
            case 4:
            {
                TrackDialog dialog = (TrackDialog) target;
                // Stays 0 when no track reports itself selected, so the first row is chosen; with
                // the selected track at index 2, i becomes 2 and the loop stops there.
                int i = 0;

                CustomRecyclerView recyclerView = dialog.binding.recycler;
                ArrayList<Track> list = (ArrayList<Track>) dialog.adapter.items;
                for (int  j = 0; j < list.size(); j++) {
                    if (list.get(j).isSelected()) {
                        i = j;
                        break;
                    }
                }
                recyclerView.setSelectedPosition(i);
                return;
            }
            case 5: {
                DevicePickerDialog dialog = (DevicePickerDialog) target;
                ListPanel panel = dialog.panel;
                ArrayList list = dialog.adapter.getItems();
                // Acts as the same null check as in case 2 before the panel task is queued.
                panel.getClass();

                App.execute(new PanelTask(panel, list, 3));
                DeviceAdapter deviceAdapter = dialog.adapter;
                deviceAdapter.items.clear();
                Device.delete();
                deviceAdapter.refresh();
                return;
            }
            case 6:
                ((DevicePickerDialog) ((OwnerCallback) target).owner).onRefresh();
                // Runs after the dialog's own refresh, so the dialog is refreshed before the
                // notification is raised.
                DeviceEvents.notifyRefresh();
                return;
            case 7:
                ((CarouselLayoutManager) target).oOoO0oO0o0O0o0Oo();
                return;
            case 8:
                ((CustomSeekView) target).update();
                return;
            case 9: {
                FloatingView floatingView = ((FloatingTrigger) target).view;
                // A non-null holder means the dialog was already shown, so the branch does nothing
                // on repeated runs.
                if (floatingView.holder == null) {
                    if (App.instance.activity == null) {
                        return;
                    }
                    // Android lets a view have only one parent, so it is detached from any current
                    // parent before being wrapped for the dialog.
                    if (floatingView.getParent() != null) {
                        ((ViewGroup) floatingView.getParent()).removeView(floatingView);
                    }
                    Holder holder = new Holder(floatingView);
                    Dialog dialog = (FloatingDialog) holder.value;
                    // A dim amount of 0 leaves the content behind the dialog undimmed.
                    dialog.getWindow().setDimAmount(0);
                    dialog.show();

                    // Stored only after show(), and it is this field that makes later runs skip
                    // the block.
                    floatingView.holder = holder;
                    // Cancels any queued hide so it cannot act right after the dialog appears.
                    App.removeCallbacks(floatingView.hideTask);
                }
                return;
            }
            case 10: {
                SheetStateTracker tracker = (SheetStateTracker) target;
                // Cleared first, so the flag is already false whatever branch runs next.
                tracker.pending = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
                DragHelper dragHelper = behavior.OoOo0oO0o0o0oOo0_2;
                // While the drag helper is still settling, settle() is asked again for the same
                // target state; otherwise the behavior's method is called only when its state
                // field is exactly 2.
                if (dragHelper != null && dragHelper.isSettling()) {
                    tracker.settle(tracker.targetState);
                } else if (behavior.OoOoO0O0o0oOoO0O == 2) {
                    behavior.OoOo0o0Oo0oO0o0o(tracker.targetState);
                }
                return;
            }
            case 11: {
                IdleTimer idleTimer = (IdleTimer) target;
                // Five minutes or more have passed
                if (idleTimer.elapsed >= 5L * 60 * 1000) {
                    Holder holder = idleTimer.holder;
                    // Kind 15 holds a TimeoutFlag; every other kind is cast to ExpiryFlag, so an
                    // unexpected value type throws ClassCastException.
                    switch (holder.kind) {
                        case 15:
                            ((TimeoutFlag) holder.value).expired = true;
                            break;
                        default:
                            ((ExpiryFlag) holder.value).expired = true;
                            break;
                    }
                    // Reset only after a flag is set, so below 300000 ms nothing changes and
                    // elapsed keeps its value.
                    idleTimer.elapsed = 0L;
                }
                return;
            }
            case 12: {
                PendingAction action = (PendingAction) target;
                action.invoke();
                return;
            }
            case 13: {
                BootLauncher launcher = (BootLauncher)target;
                // Throws NullPointerException on a null launcher before the boot flag is written
                // or the live screen starts.
                launcher.getClass();

                com.bumptech.glide.oOoOoOo0O0O0oO0o_2.oOo0oOo0O0oOoO0o(Boolean.FALSE, "boot_live");
                LiveActivity.start(App.instance);
                return;
            }
            case 14:
            {
                DownloadActivity activity = (DownloadActivity)target;
                DownloadCenter center = DownloadCenter.getInstance();
                // The mode is copied, and the activity is added as a listener, before message 100
                // is sent, so whatever handles that message already sees both.
                center.mode = activity.mode;
                center.listeners.add(activity);
                center.handler.obtainMessage(100).sendToTarget();
                return;
            }
            case 15:
            {
                MainActivity activity = (MainActivity)target;
                activity.exitPending = false;
                return;
            }

            case 16: {
                SurfaceRenderer renderer = (SurfaceRenderer) target;
                Surface surface = renderer.surface;
                // Every output player is told to drop its surface before the surface is released,
                // so no player still holds it at release.
                if (surface != null) {
                    for (VideoOutput video : renderer.outputs) {
                        video.player.setVideoSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = renderer.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Nulling both fields makes a second run skip the detach loop and both releases.
                renderer.surfaceTexture = null;
                renderer.surface = null;
                return;
            }
            case 17: {
                DanmuLoader loader = (DanmuLoader)target;
                DanmuParser danmuParser = loader.parser;
                // Any earlier parse is cancelled before load() begins, so two parsers are not left
                // running for one loader.
                if (danmuParser != null) {
                    danmuParser.cancel();
                }
                loader.load();
                return;
            }
            case 18: {

                DanmuController controller = (DanmuController)target;
                // Nothing happens unless a view is attached.
                if (controller.danmakuView != null) {
                    if (controller.isPlaying()) {
                        DanmakuView danmakuView = controller.danmakuView;
                        // A seek is only sent while playing and once the view's handler reports
                        // prepared; pending messages are cleared first, so the posted position
                        // replaces any queued one.
                        if (danmakuView.oOo0oO0o0O0O0Oo0 != null && danmakuView.oOo0oO0o0O0O0Oo0.prepared) {
                            long position = controller.getPosition();
                            Handler seekHandler = danmakuView.oOo0oO0o0O0O0Oo0;
                            if (seekHandler == null) {
                                danmakuView.OoOoOo0O0o0oO0o0();
                                seekHandler = danmakuView.oOo0oO0o0O0O0Oo0;
                            } else {
                                seekHandler.removeCallbacksAndMessages(null);
                            }
                            if (seekHandler != null) {
                                seekHandler.obtainMessage(1, Long.valueOf(position)).sendToTarget();
                            }
                        }
                    }
                    // When this lookup on "danmu" returns true, the view is marked visible;
                    // messages 8 and 9 are removed and 8 is posted only if the handler is not
                    // already showing. Otherwise the call on the next branch runs instead.
                    if (com.bumptech.glide.oOoOoOo0O0O0oO0o_2.OoOoOo0O0Oo0o0oO("danmu", true)) {
                        DanmakuView danmakuView = controller.danmakuView;
                        danmakuView.OoOoOo0O0Oo0o0oO = true;
                        danmakuView.oOoOoO0Oo0oO0o0O = false;
                        if (danmakuView.oOo0oO0o0O0O0Oo0 != null && !danmakuView.oOo0oO0o0O0O0Oo0.showing) {
                            DrawingHandler handler = danmakuView.oOo0oO0o0O0O0Oo0;
                            handler.showing = true;
                            handler.removeMessages(8);
                            handler.removeMessages(9);
                            handler.obtainMessage(8, null).sendToTarget();
                        }
                        return;
                    }
                    controller.danmakuView.oOoOoOo0oOo0o0oO();
                }
                return;
            }
            case 19:
            {
                PendingRequest request = (PendingRequest)target;
                // The done flag makes delivery happen at most once: the callback, if any, gets the
                // result, the request leaves its owner's pending collection, and later runs skip
                // the block.
                if (!request.done) {
                    RequestCallback callback = request.callback;
                    if (callback != null) callback.onResult(request.result);
                    request.owner.pending.remove(request);
                    request.done = true;
                }
            }
            return;

            case 20: {
                ((RequestSession) target).deliver(null);
                return;

            }
            case 21: {
                ((Counter) target).count--;
                return;
            }
            case 22: {
                Reloader reloader = (Reloader) target;
                reloader.reload();
                return;
            }
            case 23:
                Spider spider = (Spider)target;
                spider.destroy();
                return;
            case 24:
                Updater updater = ((UpdateTrigger)target).updater;
                // Cleared before update() runs, so the flag already reads false during the update.
                updater.pending = false;
                updater.update();
                return;
            case 25: {
                DefaultTimeBar timeBar = (DefaultTimeBar) target;
                // Called with false on every run.
                timeBar.oOoOoOo0O0O0oO0o(false);
                return;
            }

            case 26: {
                Refresher refresher = (Refresher) target;
                refresher.refresh();
                return;
            }

            case 27: {
                PlayerView player = (PlayerView)target;
                // Only requests a redraw of the view; no player state is changed here.
                player.invalidate();
                return;
            }

            case 28: {
                AndroidTelephonyManagerBridge androidTelephonyManagerBridge = (AndroidTelephonyManagerBridge)target;
                // The static method is passed the bridge instance rather than being called on it.
                AndroidTelephonyManagerBridge.oOoOoOoOoOoOoO0o(androidTelephonyManagerBridge);
                return;
            }

            default: {
                // Any id not matched above lands here, so target must be a ProxyChangeListener for
                // unknown ids too.
                ProxyChangeListener proxyChangeListener = (ProxyChangeListener)target;
                ProxyChangeListener.oOoOoOoOoOoOoO0o(proxyChangeListener);
                return;
            }

        }

    }
}
