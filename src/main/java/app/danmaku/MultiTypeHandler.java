/*
 * Merges many unrelated callback and helper roles into one class, selected by the integer type and
 * backed by the single target object. Each constructor stores a type and builds or takes the
 * matching target, and each method casts target to the object it expects. The roles cover RTSP
 * header building and load/error handling for an RTSP period or message channel, popup and toolbar
 * menu callbacks, window insets for a coordinator layout, dialog fragment view attachment,
 * database migration registration, media metadata strings, audio attributes and a danmaku stream
 * download. Calling a method meant for a different role fails at its cast.
 */
package app.danmaku;

import audio.AudioOptions;

import audioapi29.Api29Attributes;

import audioapi32.Api32Attributes;

import binding.RootBinding;

import collect.CollectionBuilders;
import collect.EntryList;
import collect.EntryMap;
import collect.InsertionOrderMap;
import collect.ListSupplier;
import collect.MapBackedMultimap;
import collect.ValueCollection;

import collection.KeyTypeMap;

import errors.RtspPlaybackError;

import insets.InsetsImpl;
import insets.InsetsListener;
import insets.WindowInsetsWrapper;

import layout.BehaviorLayoutParams;

import loader.ErrorAction;
import loader.LoadActions;
import loader.LoadCallback;
import loader.LoadTask;

import menu.CascadingPopup;
import menu.HoverListener;
import menu.HoverRunnable;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupMenuInfo;
import menu.PresenterCallback;
import menu.SubMenuModel;

import migration.SchemaMigration;

import network.HttpClients;

import output.OutputListener;

import paging.PageListener;

import pool.ObjectPool;
import pool.PoolConfig;

import rtsp.LoaderWrapper;
import rtsp.MessageChannel;
import rtsp.PeriodTask;
import rtsp.RtpLoadTask;
import rtsp.RtspHeaderSet;
import rtsp.RtspLoadable;
import rtsp.RtspPeriod;
import rtsp.UdpUnsupportedException;

import selection.CheckedGroup;
import selection.GroupBuilder;

import slots.SlotEntry;

import streams.MessageListener;
import streams.StreamHolder;

import toolbar.MenuItemClickListener;
import toolbar.MenuModeCallback;
import toolbar.OverflowPresenter;
import toolbar.StateListener;
import toolbar.ToolbarMenuCallback;

import urls.UrlResolver;

import util.Checks;
import util.Texts;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.oOoOoO0O0o0O0o0o_2;
import androidx.lifecycle.Observer;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MultiTypeHandler implements PresenterCallback, HoverListener, MenuModeCallback, PageListener, StateListener, InsetsListener, LoadCallback, RootBinding, Observer, OutputListener {
    // Selects which of the merged roles this instance plays and how target is interpreted.
    public int type;
    /**
     * Every method casts this to the object its role expects, so it must be set by the matching
     * constructor, or later by loadDanmaku or addHeader, before use.
     */
    public Object target;

    @Override
    public void refreshState() {
        ((androidx.fragment.app.OoO0oOo0Oo0oOo0o_2)this.target).oOoOoOoOoOoOoO0o();
    }

    /**
     * A UDP-unsupported error switches the period to RTP over TCP only once; if TCP is already in
     * use, or the error is of another kind, the error is stored as the period's playback exception
     * instead.
     */
    public void onPlaybackError(RtspPlaybackError error) {
        boolean z = error instanceof UdpUnsupportedException;
        RtspPeriod period = (RtspPeriod)this.target;
        if (z && !period.isUsingRtpTcp) {
            RtspPeriod.retryWithRtpTcp(period);
            return;
        }
        period.playbackException = error;
    }

    /**
     * The message is always the given one. An existing exception is kept as the cause.
     */
    public void setFailure(String message, IOException error) {
        // With no cause, a plain exception is built; either way the period's earlier preparation
        // error is overwritten.
        if (error == null) {
            error = new IOException(message);
        } else {
            error = new IOException(message, error);
        }
        ((RtspPeriod)this.target).preparationError = error;
    }

    /**
     * The multimap uses the entry map's own map view as backing storage, with a list supplier set
     * as its value factory.
     */
    public MapBackedMultimap buildMultimap() {
        Map map = ((EntryMap)this.target).asMap();
        ListSupplier supplier = new ListSupplier();
        MapBackedMultimap multimap = new MapBackedMultimap(map);
        multimap.factory = supplier;
        return multimap;
    }

    /**
     * Each line is split on the first colon, plus one optional space, with a limit of two parts,
     * so "Session: a:b" yields name "Session" and value "a:b". Lines without a colon are skipped
     * silently.
     */
    public void parseHeaders(List list) {
        for (int i = 0; i < list.size(); i++) {
            String str = (String) list.get(i);
            String[] split = str.split(":\\s?", 2);
            if (split.length == 2) {
                addHeader(split[0], split[1]);
            }
        }
    }

    /**
     * Names are trimmed and normalized before storage, so differently spelled forms of one header
     * can share an entry. Repeated names append to that name's value collection rather than
     * replacing, so "CSeq" added twice holds two values.
     */
    public void addHeader(String rawName, String rawValue) {
        String name = RtspHeaderSet.normalizeName(rawName.trim());
        String value = rawValue.trim();
        // Header storage lives in a nested handler whose target starts out null (see the default
        // constructor branch), so the map is created on the first add.
        MultiTypeHandler headers = (MultiTypeHandler)this.target;
        headers.getClass();
        EntryMap.checkEntryNotNull(name, value);
        InsertionOrderMap valuesByName = (InsertionOrderMap)headers.target;
        if (valuesByName == null) {
            valuesByName = InsertionOrderMap.create();
            headers.target = valuesByName;
        }
        // A name's collection is created the first time the name appears, sized for four values,
        // and registered in the map before the value is added.
        ValueCollection values = (ValueCollection)valuesByName.get(name);
        if (values == null) {
            values = CollectionBuilders.withExpectedSize(4);
            InsertionOrderMap currentMap = (InsertionOrderMap)headers.target;
            if (currentMap == null) {
                currentMap = InsertionOrderMap.create();
                headers.target = currentMap;
            }
            currentMap.put(name, values);
        }
        values.add(value);
    }

    /**
     * Only keys listed in the metadata key-type table with a type other than 1 are rejected; keys
     * missing from the table are accepted and stored as char sequences.
     */
    public void putString(String key, String value) {
        KeyTypeMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
        if (keyTypes.containsKey(key) && keyTypes.getOrDefault(key, null).intValue() != 1) {
            throw new IllegalArgumentException(Texts.concat("The ", key, " key cannot be used to put a String"));
        }
        ((Bundle)this.target).putCharSequence(key, value);
    }

    /**
     * The header set is built from this handler, so headers added before this call are the ones it
     * receives.
     */
    public RtspHeaderSet createState() {
        return new RtspHeaderSet(this);
    }

    /**
     * The request runs synchronously on the calling thread through OkHttp's execute, so this must
     * not be called on the main thread. On success target is replaced by a holder with the
     * response body stream; on IOException the trace is printed and target is left unchanged.
     */
    public void loadDanmaku(String url) {
        try {
            HttpClients.init("danmaku");
            OkHttpClient client = HttpClients.create(60000);
            String resolvedUrl = UrlResolver.resolve(url);
            InputStream stream = client.newCall(new Request.Builder().url(resolvedUrl).build()).execute().body().byteStream();
            StreamHolder holder = new StreamHolder();
            holder.stream = stream;
            this.target = holder;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        ToolbarMenuCallback callback = ((ActionMenuView)this.target).mMenuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public void onPageScrolled(int i, float f) {
    }

    /**
     * When a click listener is set, the toolbar's menu providers are checked in order, and true is
     * returned for the first one whose check returns true; with no listener or no match the result
     * is false.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        MenuItemClickListener listener = ((ActionMenuView)this.target).mOnMenuItemClickListener;
        if (listener != null) {
            Iterator it = ((ToolbarMenuCallback) listener).toolbar.menuHostHelper.menuProviders.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return false;
                }
                if (((oOoOoO0O0o0O0o0o_2) it.next()).oOoOoOoOoOoOoO0o.OoOoO0o0oO0O0O0O()) {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public void onSelected(int i) {
    }

    public void flushPending() {
        ((androidx.fragment.app.OoOo0OoO0OoO0oO0_2)this.target).oOoO0OoO0oOo0oOo.OoOo0O0oOo0oO0Oo();
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public void onItemHoverExit(MenuModel menu, MenuEntry item) {
        ((CascadingPopup)this.target).subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * Migrations are indexed by start version, then by end version in a TreeMap, so registering
     * 1→2 and 1→3 gives key 1 the map {2, 3}. A second migration with the same start and end
     * replaces the first, with a warning logged.
     */
    public void addMigrations(SchemaMigration... migrations) {
        Checks.requireParam(migrations, "migrations");
        int length = migrations.length;
        int index = 0;
        while (index < length) {
            SchemaMigration migration = migrations[index];
            int startVersion = migration.startVersion;
            // Relies on target being the LinkedHashMap created for type 15.
            LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
            Object obj = linkedHashMap.get(Integer.valueOf(startVersion));
            if (obj == null) {
                obj = new TreeMap();
                linkedHashMap.put(Integer.valueOf(startVersion), obj);
            }
            TreeMap treeMap = (TreeMap) obj;
            int endVersion = migration.endVersion;
            if (treeMap.containsKey(Integer.valueOf(endVersion))) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            treeMap.put(Integer.valueOf(endVersion), migration);
            index++;
        }
    }

    /**
     * Closing a submenu also closes its whole root menu before the outer callback is told.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean z) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((OverflowPresenter)this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, z);
        }
    }

    /**
     * All work is skipped when the insets equal the last ones seen, so repeated identical
     * dispatches do not trigger a relayout.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            boolean willNotDraw = false;
            // The status bar background is drawn only for a positive top inset. Drawing is turned
            // off only when there is no such inset and no background, since otherwise the view has
            // something to draw.
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.mDrawStatusBarBackground = hasTopInset;
            if (!hasTopInset && coordinatorLayout.getBackground() == null) {
                willNotDraw = true;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (childAt.getFitsSystemWindows() && ((BehaviorLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Runs only for a non-null owner on a fragment shown as a dialog. The view is moved into the
     * dialog only while it has no parent; a view already in a container throws instead.
     */
    @Override
    public void onChanged(Object obj) {
        androidx.lifecycle.oOoOoO0oOo0oO0O0_2 owner = (androidx.lifecycle.oOoOoO0oOo0oO0O0_2)obj;
        if (owner != null) {
            DialogFragment dialogFragment = (DialogFragment)this.target;
            if (dialogFragment.mShowsDialog) {
                View view = dialogFragment.requireView();
                if (view.getParent() == null) {
                    if (dialogFragment.mDialog != null) {
                        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                            Log.d("FragmentManager", "DialogFragment " + dialogFragment + " setting the content view on " + dialogFragment.mDialog);
                        }
                        dialogFragment.mDialog.setContentView(view);
                        return;
                    }
                    return;
                }
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
        }
    }

    /**
     * Types 15, 16, 18 and 21 get their own containers; any other type gets a nested type-19
     * handler with a null target, which addHeader later fills.
     */
    public MultiTypeHandler(int i) {
        this.type = i;
        switch (i) {
            case 15:
                this.target = new LinkedHashMap<>();
                return;
            case 16:
                this.target = new SlotEntry[3];
                return;
            case 18:
                this.target = new CheckedGroup(2);
                return;
            case 21:
                this.target = new Bundle();
                return;
            default:
                this.target = new MultiTypeHandler(19, false);
                return;
        }
    }

    /**
     * The builder's entries are copied into a new HashMap before being wrapped as read-only, so
     * later changes to the builder do not reach this map.
     */
    public MultiTypeHandler(GroupBuilder groupBuilder) {
        this.type = 28;
        this.target = Collections.unmodifiableMap(new HashMap(groupBuilder.entries));
    }

    public MultiTypeHandler(PoolConfig poolConfig) {
        this.type = 4;
        this.target = new ObjectPool(0);
    }

    public MultiTypeHandler(EntryList entries) {
        this.type = 13;
        this.target = CollectionBuilders.copyOf(entries);
    }

    /**
     * Starts from media usage, unknown content type and no flags, then lets version-specific
     * helpers adjust the builder on Android 10 and later and on 12L and later; both can apply on
     * one device.
     */
    public MultiTypeHandler(AudioOptions options) {
        this.type = 17;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        options.getClass();
        AudioAttributes.Builder configured = builder.setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.Q) {
            Api29Attributes.configure(configured);
        }
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
            Api32Attributes.configure(configured);
        }
        this.target = configured.build();
    }

    public MultiTypeHandler(int i, boolean z) {
        this.type = i;
    }

    public MultiTypeHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * A null view throws NullPointerException with message "rootView"; a non-null view must be a
     * ProgressBar or the cast fails.
     */
    public static MultiTypeHandler ofRootView(View view) {
        if (view != null) {
            return new MultiTypeHandler((ProgressBar) view, 5);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public View getRoot() {
        return (ProgressBar) this.target;
    }

    // Pushes the entry into the first slot and shifts the others back by one.
    public void rotateSlots(SlotEntry entry) {
        SlotEntry current = entry;
        // Each step stores the carried entry and picks up the one it displaced, so slots [A, B, C]
        // given D become [D, A, B] and C is dropped. Requires the three-element array from type
        // 16.
        for (int i = 0; i < 3; i++) {
            SlotEntry[] slots = (SlotEntry[]) this.target;
            SlotEntry previous = slots[i];
            slots[i] = current;
            current = previous;
        }
    }

    public void isCurrentAttr(int i, boolean z) {
        CheckedGroup group = (CheckedGroup) this.target;
        if (z) {
            group.check(i);
        } else {
            group.getClass();
        }
    }

    /**
     * Type 9 takes the default constructor branch, so headers go into a fresh nested handler. The
     * Session header is added only when a session ID is given.
     */
    public MultiTypeHandler(String userAgent, String sessionId, int cSeq) {
        this(9);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cSeq));
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }

    @Override
    public ErrorAction onLoadError(LoadTask loadTask, long j, long j2, IOException error, int errorCount) {
        // Type 10 serves an RTSP period's RTP loads; any other type serves a message channel's
        // loads.
        switch (this.type) {
            case 10:
                RtpLoadTask rtpLoadTask = (RtpLoadTask) loadTask;
                RtspPeriod period = (RtspPeriod) this.target;
                // Errors before preparation finishes are kept as the preparation error, and the
                // load is not retried.
                if (!period.prepared) {
                    period.preparationError = error;
                } else if (error.getCause() instanceof BindException) {
                    // The counter is compared before it is incremented, so counts 0, 1 and 2 retry
                    // and the fourth bind failure gives up without recording a playback error.
                    if (period.portBindingRetryCount++ < 3) {
                        return LoadActions.RETRY;
                    }
                } else {
                    period.playbackException = new RtspPlaybackError(rtpLoadTask.track.uri.toString(), error);
                }
                return LoadActions.DONT_RETRY;
            default:
                RtspLoadable rtspLoadable = (RtspLoadable) loadTask;
                // A closed channel swallows the error; otherwise the listener is told receiving
                // failed. In both cases the load is not retried.
                if (!((MessageChannel) this.target).closed) {
                    MessageListener listener = ((MessageChannel) this.target).messageListener;
                    listener.onReceivingFailed(error);
                }
                return LoadActions.DONT_RETRY;
        }
    }

    @Override
    public void onLoadCompleted(LoadTask loadTask, long j, long j2) {
        switch (this.type) {
            case 10:
                RtpLoadTask rtpLoadTask = (RtpLoadTask) loadTask;
                RtspPeriod period = (RtspPeriod) this.target;
                // A non-zero buffered position means data arrived: the wrapper owning this task is
                // cancelled and the client state is set to 1. A zero position on UDP retries over
                // TCP, and on TCP does nothing.
                if (period.getBufferedPositionUs() != 0L) {
                    for (int i = 0; i < period.rtspLoaderWrappers.size(); i++) {
                        LoaderWrapper wrapper = (LoaderWrapper) period.rtspLoaderWrappers.get(i);
                        if (wrapper.loadInfo.loadable == rtpLoadTask) {
                            wrapper.cancelLoad();
                            break;
                        }
                    }
                    period.rtspClient.state = 1;
                    return;
                } else if (!period.isUsingRtpTcp) {
                    RtspPeriod.retryWithRtpTcp(period);
                    return;
                } else {
                    return;
                }
            default:
                RtspLoadable rtspLoadable = (RtspLoadable) loadTask;
                return;
        }
    }

    @Override
    public void onLoadCanceled(LoadTask loadTask, long j, long j2, boolean z) {
        switch (this.type) {
            case 10:
                RtpLoadTask rtpLoadTask = (RtpLoadTask) loadTask;
                return;
            default:
                RtspLoadable rtspLoadable = (RtspLoadable) loadTask;
                return;
        }
    }

    /**
     * The period's work is posted to its handler rather than run here, so it executes on that
     * handler's thread after this call returns.
     */
    @Override
    public void endTracks() {
        RtspPeriod period = (RtspPeriod) this.target;
        period.handler.post(new PeriodTask(period, 1));
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) this.target;
        Handler handler = popup.subMenuHoverHandler;
        // All pending hover callbacks are cleared first, so only the most recently entered item
        // can open a submenu.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.showingMenus;
        int size = arrayList.size();
        int i2 = 0;
        int i3 = -1;
        while (true) {
            if (i2 >= size) {
                break;
            } else if (menu == ((PopupMenuInfo) arrayList.get(i2)).menu) {
                i3 = i2;
                break;
            } else {
                i2++;
            }
        }
        // Menus not among those showing schedule nothing. Otherwise the runnable is posted 200 ms
        // from now, tokened with the menu so onItemHoverExit can cancel it by that same token.
        if (i3 != -1) {
            int i4 = i3 + 1;
            PopupMenuInfo nextInfo = i4 < arrayList.size() ? (PopupMenuInfo) arrayList.get(i4) : null;
            HoverRunnable hoverRunnable = new HoverRunnable(this, nextInfo, item, menu);
            long uptimeMillis = SystemClock.uptimeMillis() + 200L;
            popup.subMenuHoverHandler.postAtTime(hoverRunnable, menu, uptimeMillis);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        OverflowPresenter presenter = (OverflowPresenter) this.target;
        MenuModel menu = presenter.menu;
        // The presenter's own root menu is not handled as a submenu. For a real submenu the item
        // ID is recorded before the outer callback decides, and the result is false when no
        // callback is set.
        if (subMenu == menu) {
            return false;
        }
        presenter.openSubMenuId = ((SubMenuModel) subMenu).menuItem.itemId;
        PresenterCallback callback = presenter.callback;
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }
}
