/*
 * Exercises MultiTypeHandler, whose behaviour is chosen at construction by the type of the wrapped
 * object and by an integer mode; target exposes whatever the handler built. Each test drives one
 * mode through public calls and checks the resulting plain fields on the wrapped objects, covering
 * RTSP headers and error routing, menus, window insets, fragments, migrations, slots and audio
 * attributes. Posted work runs only when the paused Robolectric main looper is idled, which lets a
 * test assert the state both before and after a delay.
 */
package app.danmaku;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.OoO0oOo0Oo0oOo0o_2;
import androidx.fragment.app.OoOo0OoO0OoO0oO0_2;
import androidx.fragment.app.oOoOoO0O0o0O0o0o_2;
import androidx.lifecycle.oOoOoO0oOo0oO0O0_2;

import app.Served;
import audio.AudioOptions;
import collect.EntryList;
import collect.MapBackedMultimap;
import insets.InsetsImpl;
import insets.WindowInsetsWrapper;
import layout.BehaviorLayoutParams;
import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupMenuInfo;
import menu.PresenterCallback;
import menu.SubMenuModel;
import migration.SchemaMigration;
import pool.ObjectPool;
import pool.PoolConfig;
import rtsp.LoaderWrapper;
import rtsp.MessageChannel;
import rtsp.RtpLoadTask;
import rtsp.RtspLoadable;
import rtsp.RtspPeriod;
import rtsp.UdpUnsupportedException;
import selection.CheckedGroup;
import selection.GroupBuilder;
import slots.SlotEntry;
import streams.StreamHolder;
import toolbar.OverflowPresenter;
import toolbar.ToolbarMenuCallback;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static loader.LoadActions.DONT_RETRY;
import static loader.LoadActions.RETRY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHandlerTest {
    /**
     * The Robolectric application context, needed to build real views, layouts and dialogs.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's clock by ms and runs everything that is due, so idling 199 ms
     * leaves a message posted with a 200 ms delay still queued.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Header order is User-Agent, CSeq, Session and then the parsed lines. Names become canonical
     * case, so transport becomes Transport, and a line with no colon is dropped. A value keeps
     * everything after the first colon with surrounding space trimmed, so transport: a:b gives
     * a:b.
     */
    @Test
    public void rtspHeadersKeepOrderAndRepeatedNames() {
        MultiTypeHandler builder = new MultiTypeHandler("agent", "s1", 7);
        builder.parseHeaders(asList("transport: a:b", "no colon", "session:s2"));
        Map headers = builder.createState().headers;
        assertEquals(asList("User-Agent", "CSeq", "Session", "Transport"), new ArrayList<>(headers.keySet()));
        // CSeq is the decimal text of the third constructor argument, 7.
        assertEquals(asList("7"), headers.get("CSeq"));
        // A parsed Session header is appended after the constructor's session id instead of
        // replacing it.
        assertEquals(asList("s1", "s2"), headers.get("Session"));
        assertEquals(asList("a:b"), headers.get("Transport"));
        // A null session id produces no Session header at all.
        assertFalse(new MultiTypeHandler("agent", null, 1).createState().headers.containsKey("Session"));
    }

    /**
     * The first UDP-unsupported error does not fail playback: it switches the period to RTP over
     * TCP and cancels the existing loaders. Once TCP is in use, the same error is stored as the
     * playback exception.
     */
    @Test
    public void rtspPeriodSwitchesToTcpOnceThenStoresErrors() {
        RtspPeriod period = new RtspPeriod();
        LoaderWrapper wrapper = new LoaderWrapper();
        period.rtspLoaderWrappers.add(wrapper);
        MultiTypeHandler handler = new MultiTypeHandler(period, 0);
        UdpUnsupportedException udp = new UdpUnsupportedException("udp");
        handler.onPlaybackError(udp);
        assertTrue(period.isUsingRtpTcp && wrapper.canceled);
        assertNull(period.playbackException);
        handler.onPlaybackError(udp);
        assertSame(udp, period.playbackException);

        IOException cause = new IOException("cause");
        // setFailure builds a new preparationError from the message and an optional cause,
        // replacing any earlier one; a null cause leaves getCause null.
        handler.setFailure("failed", cause);
        assertEquals("failed", period.preparationError.getMessage());
        assertSame(cause, period.preparationError.getCause());
        handler.setFailure("plain", null);
        assertEquals("plain", period.preparationError.getMessage());
        assertNull(period.preparationError.getCause());

        // endTracks marks the period prepared only through a posted message, so prepared is still
        // false right after the call and becomes true after idle(0).
        handler.endTracks();
        assertFalse(period.prepared);
        idle(0);
        assertTrue(period.prepared);
    }

    /**
     * Before the period is prepared, a load error is stored as preparationError and is not
     * retried. Once the period is prepared, an IOException caused by a BindException is retried
     * three times and then abandoned without setting a playback exception. Any other error is
     * abandoned at once and recorded as a playback exception whose message is the track URI and
     * whose cause is the original error.
     */
    @Test
    public void rtpLoadErrorsRetryBindFailuresThreeTimes() {
        RtspPeriod period = new RtspPeriod();
        MultiTypeHandler handler = new MultiTypeHandler(period, 10);
        RtpLoadTask task = new RtpLoadTask();
        task.track.uri = Uri.parse("rtsp://host/track");
        IOException bind = new IOException(new BindException());
        assertSame(DONT_RETRY, handler.onLoadError(task, 0, 0, bind, 1));
        assertSame(bind, period.preparationError);

        period.prepared = true;
        // Three RETRY results in a row, then DONT_RETRY on the fourth bind failure.
        for (int i = 0; i < 3; i++) assertSame(RETRY, handler.onLoadError(task, 0, 0, bind, 1));
        assertSame(DONT_RETRY, handler.onLoadError(task, 0, 0, bind, 1));
        assertNull(period.playbackException);
        IOException other = new IOException("other");
        assertSame(DONT_RETRY, handler.onLoadError(task, 0, 0, other, 1));
        assertEquals("rtsp://host/track", period.playbackException.getMessage());
        assertSame(other, period.playbackException.getCause());

        // Mode 11 wraps a MessageChannel: load errors are passed to its listener and are never
        // retried.
        MessageChannel messageChannel = new MessageChannel();
        List<IOException> failures = new ArrayList<>();
        messageChannel.messageListener = failures::add;
        MultiTypeHandler channel = new MultiTypeHandler(messageChannel, 11);
        assertSame(DONT_RETRY, channel.onLoadError(new RtspLoadable(), 0, 0, bind, 1));
        assertEquals(asList(bind), failures);
        // The completed and canceled callbacks for the channel, and the cancel for the period
        // task, only have to return without throwing.
        channel.onLoadCompleted(new RtspLoadable(), 0, 0);
        channel.onLoadCanceled(new RtspLoadable(), 0, 0, false);
        handler.onLoadCanceled(task, 0, 0, false);
    }

    /**
     * When an RTP load completes, the wrapper whose loadable is that task is canceled and the
     * client state is set to 1. The other wrapper, with a buffered position of 5, is left running
     * and TCP is not enabled.
     */
    @Test
    public void rtpLoadCompletedCancelsTheMatchingLoaderOrSwitchesToTcp() {
        RtspPeriod period = new RtspPeriod();
        RtpLoadTask task = new RtpLoadTask();
        LoaderWrapper other = new LoaderWrapper(), matching = new LoaderWrapper();
        other.bufferedPositionUs = 5;
        matching.loadInfo.loadable = task;
        period.rtspLoaderWrappers.addAll(asList(other, matching));
        new MultiTypeHandler(period, 10).onLoadCompleted(task, 0, 0);
        assertTrue(matching.canceled);
        assertFalse(other.canceled || period.isUsingRtpTcp);
        assertEquals(1, period.rtspClient.state);

        // In a period whose only wrapper has no matching loadable and default fields, completion
        // switches to TCP, cancels that wrapper and leaves the client state at 0.
        RtspPeriod empty = new RtspPeriod();
        empty.rtspLoaderWrappers.add(new LoaderWrapper());
        new MultiTypeHandler(empty, 10).onLoadCompleted(task, 0, 0);
        assertTrue(empty.isUsingRtpTcp && empty.rtspLoaderWrappers.get(0).canceled);
        assertEquals(0, empty.rtspClient.state);
    }

    /**
     * The handler copies the entries when it is constructed, so clearing the source list
     * afterwards does not affect the multimap. Values under a repeated key are collected in
     * insertion order, giving a=[1, 3], and the value factory produces lists.
     */
    @Test
    public void multimapCopiesTheEntries() {
        EntryList entries = new EntryList();
        entries.addAll(asList(Map.entry("a", 1), Map.entry("b", 2), Map.entry("a", 3)));
        MultiTypeHandler handler = new MultiTypeHandler(entries);
        entries.clear();
        MapBackedMultimap multimap = handler.buildMultimap();
        assertEquals("{a=[1, 3], b=[2]}", multimap.map.toString());
        assertTrue(multimap.factory.get() instanceof List);
    }

    /**
     * Mode 21 puts strings into a Bundle target. Text metadata keys and unknown keys are both
     * accepted, while a known non-text key such as DURATION throws an exception whose message
     * names the key.
     */
    @Test
    public void metadataAcceptsTextAndUnknownKeysOnly() {
        MultiTypeHandler handler = new MultiTypeHandler(21);
        handler.putString("android.media.metadata.TITLE", "title");
        handler.putString("custom", "value");
        Bundle bundle = (Bundle) handler.target;
        assertEquals("title", bundle.getCharSequence("android.media.metadata.TITLE"));
        assertEquals("value", bundle.getCharSequence("custom"));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> handler.putString("android.media.metadata.DURATION", "1"));
        assertEquals("The android.media.metadata.DURATION key cannot be used to put a String", e.getMessage());
    }

    /**
     * Mode 0 with false fetches a URL given without its scheme, so the handler has to resolve it
     * to http before fetching. A successful fetch replaces target with a StreamHolder over the
     * body, and a refused connection leaves the previous target untouched.
     */
    @Test
    public void loadDanmakuKeepsTheStreamOrTheTarget() throws Exception {
        MultiTypeHandler handler = new MultiTypeHandler(0, false);
        handler.loadDanmaku(Served.url("<i>hi</i>").substring("http://".length()));
        assertEquals("<i>hi</i>", new String(((StreamHolder) handler.target).stream.readAllBytes()));
        Object before = handler.target;
        handler.loadDanmaku(Served.refused());
        assertSame(before, handler.target);
    }

    /**
     * Before the view has callbacks, mode changes are ignored and selection returns false. After
     * the callback is installed, mode changes reach it, and selection asks the toolbar's menu
     * providers in order, stopping at the first one that handles the item.
     */
    @Test
    public void toolbarMenuForwardsModeAndAsksProvidersInOrder() {
        ActionMenuView view = new ActionMenuView();
        MultiTypeHandler handler = new MultiTypeHandler(view, 0);
        MenuModel menu = new MenuModel();
        handler.onMenuModeChange(menu);
        assertFalse(handler.onMenuItemSelected(menu, null));
        ToolbarMenuCallback callback = new ToolbarMenuCallback();
        view.mMenuBuilderCallback = callback;
        view.mOnMenuItemClickListener = callback;
        handler.onMenuModeChange(menu);
        assertSame(menu, callback.modeMenu);

        List<String> asked = new ArrayList<>();
        for (String name : asList("a", "b", "c")) {
            oOoOoO0O0o0O0o0o_2 provider = new oOoOoO0O0o0O0o0o_2();
            // ArrayList.add returns true, so each handler records its name and reports the item as
            // handled only for b.
            provider.oOoOoOoOoOoOoO0o.itemHandlers.add(() -> asked.add(name) && name.equals("b"));
            callback.toolbar.menuHostHelper.menuProviders.add(provider);
        }
        assertTrue(handler.onMenuItemSelected(menu, null));
        // The search stops at b, so c is never asked.
        assertEquals(asList("a", "b"), asked);
        callback.toolbar.menuHostHelper.menuProviders.remove(1);
        assertFalse(handler.onMenuItemSelected(menu, null));
        // With b removed, a and c are asked and neither handles the item, so the result is false.
        assertEquals(asList("a", "b", "a", "c"), asked);
    }

    /**
     * Hovering over an item of a showing menu schedules, 200 ms later, the closing of the menus
     * shown after it. A menu that is not showing schedules nothing. Exiting cancels only the
     * message tied to the exited menu.
     */
    @Test
    public void hoverRunsAfter200msAndExitCancelsOnlyThatMenu() {
        CascadingPopup popup = new CascadingPopup();
        MultiTypeHandler handler = new MultiTypeHandler(popup, 0);
        PopupMenuInfo first = new PopupMenuInfo(), next = new PopupMenuInfo();
        first.menu = new MenuModel();
        next.menu = new MenuModel();
        popup.showingMenus.addAll(asList(first, next));
        MenuModel hidden = new MenuModel();
        handler.onItemHoverEnter(hidden, null);
        assertFalse(popup.subMenuHoverHandler.hasMessages(0, hidden));

        handler.onItemHoverEnter(first.menu, null);
        // At 199 ms the message is still pending; one more millisecond runs it and closes the
        // later menu.
        idle(199);
        assertFalse(next.menu.closed);
        idle(1);
        assertTrue(next.menu.closed);

        next.menu.closed = false;
        handler.onItemHoverEnter(first.menu, null);
        handler.onItemHoverExit(next.menu, null);
        // Exiting next does not touch the message posted for first.
        assertTrue(popup.subMenuHoverHandler.hasMessages(0, first.menu));
        handler.onItemHoverExit(first.menu, null);
        // Exiting first removed its message, so even after a full 200 ms nothing closes.
        idle(200);
        assertFalse(next.menu.closed);
    }

    /**
     * Closing a nested submenu closes its root before the callback runs, so the callback records
     * true for root.closed. The middle submenu is not closed by the handler itself.
     */
    @Test
    public void presenterClosesTheRootOfASubmenuFirst() {
        OverflowPresenter presenter = new OverflowPresenter();
        presenter.menu = new MenuModel();
        MenuModel root = new MenuModel();
        List<Object> calls = new ArrayList<>();
        presenter.callback = new PresenterCallback() {
            public void onCloseMenu(MenuModel menu, boolean all) {
                calls.add(root.closed);
            }

            public boolean onOpenSubMenu(MenuModel subMenu) {
                return calls.add(subMenu);
            }
        };
        SubMenuModel middle = new SubMenuModel(), sub = new SubMenuModel();
        middle.parentMenu = root;
        sub.parentMenu = middle;
        sub.menuItem = new MenuEntry();
        sub.menuItem.itemId = 42;
        MultiTypeHandler handler = new MultiTypeHandler(presenter, 0);
        handler.onCloseMenu(sub, true);
        assertEquals(asList(true), calls);
        assertFalse(middle.closed);

        // Opening the presenter's own menu returns false without reaching the callback. Opening a
        // submenu records its item id, 42, passes the submenu to the callback, and returns the
        // callback's result, which here is the true from add.
        assertFalse(handler.onOpenSubMenu(presenter.menu));
        assertTrue(handler.onOpenSubMenu(sub));
        assertEquals(42, presenter.openSubMenuId);
        assertSame(sub, calls.get(1));
    }

    /**
     * A top inset of 24 turns on the status bar background and clears willNotDraw, while empty
     * insets turn the background off again.
     */
    @Test
    public void insetsDrawTheStatusBarBackground() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        View child = new View(context);
        child.setFitsSystemWindows(true);
        layout.addView(child, new BehaviorLayoutParams(1, 1));
        MultiTypeHandler handler = new MultiTypeHandler(layout, 0);
        InsetsImpl top = new InsetsImpl();
        top.top = 24;
        WindowInsetsWrapper insets = new WindowInsetsWrapper(top);
        assertSame(insets, handler.onApplyWindowInsets(layout, insets));
        assertTrue(layout.mDrawStatusBarBackground);
        assertFalse(layout.willNotDraw());

        WindowInsetsWrapper none = new WindowInsetsWrapper(new InsetsImpl());
        handler.onApplyWindowInsets(layout, none);
        assertFalse(layout.mDrawStatusBarBackground);
        assertTrue(layout.willNotDraw());
        layout.setBackgroundColor(Color.RED);
        // Reapplying the very same insets object changes nothing, even after a red background has
        // been set. A new, equally empty insets object is evaluated again and, since there is now
        // a background to draw, clears willNotDraw.
        handler.onApplyWindowInsets(layout, none);
        assertTrue(layout.willNotDraw());
        handler.onApplyWindowInsets(layout, new WindowInsetsWrapper(new InsetsImpl()));
        assertFalse(layout.willNotDraw());
    }

    /**
     * When the lifecycle owner changes, the fragment's view is moved into its dialog, but only if
     * a dialog exists; without one the view stays unparented. With debug logging enabled for
     * FragmentManager, the move is logged with a message that starts with the fragment's
     * description. A second call throws IllegalStateException once the view already sits in the
     * dialog.
     */
    @Test
    public void dialogFragmentMovesItsViewIntoTheDialog() {
        DialogFragment fragment = new DialogFragment();
        fragment.mShowsDialog = true;
        fragment.view = new View(context);
        MultiTypeHandler handler = new MultiTypeHandler(fragment, 0);
        oOoOoO0oOo0oO0O0_2 owner = new oOoOoO0oOo0oO0O0_2() {
        };
        handler.onChanged(owner);
        assertNull(fragment.view.getParent());

        ShadowLog.setLoggable("FragmentManager", Log.DEBUG);
        fragment.mDialog = new Dialog(context);
        handler.onChanged(owner);
        assertNotNull(fragment.view.getParent());
        assertTrue(ShadowLog.getLogsForTag("FragmentManager").get(0).msg.startsWith("DialogFragment " + fragment));
        assertThrows(IllegalStateException.class, () -> handler.onChanged(owner));
    }

    /**
     * Mode 15 groups migrations by start version and keys them by end version in a TreeMap, so end
     * versions come out sorted as 2 and 3. A later migration with the same start and end replaces
     * the earlier one, so again wins over first. A null array throws NullPointerException.
     */
    @Test
    public void laterDuplicateMigrationsWin() {
        MultiTypeHandler handler = new MultiTypeHandler(15);
        SchemaMigration first = new SchemaMigration(1, 3), shorter = new SchemaMigration(1, 2);
        SchemaMigration again = new SchemaMigration(1, 3), other = new SchemaMigration(2, 3);
        handler.addMigrations(first, shorter, again, other);
        Map<Integer, TreeMap> byStart = (Map) handler.target;
        assertEquals(asList(1, 2), new ArrayList<>(byStart.keySet()));
        assertEquals(asList(2, 3), new ArrayList<>(byStart.get(1).keySet()));
        assertSame(again, byStart.get(1).get(3));
        assertSame(other, byStart.get(2).get(3));
        assertThrows(NullPointerException.class, () -> handler.addMigrations((SchemaMigration[]) null));
    }

    @Test
    public void slotsGroupsPoolAndAudioTargets() {
        // Mode 16's target is a three-slot array. Writes made through entries are therefore the
        // slots that rotateSlots sees.
        MultiTypeHandler slots = new MultiTypeHandler(16);
        SlotEntry a = new SlotEntry(), b = new SlotEntry(), c = new SlotEntry(), d = new SlotEntry();
        SlotEntry[] entries = (SlotEntry[]) slots.target;
        entries[0] = a;
        entries[1] = b;
        entries[2] = c;
        slots.rotateSlots(d);
        // rotateSlots puts the new entry first, shifts the others right and drops the last one, so
        // [a, b, c] plus d gives [d, a, b].
        assertArrayEquals(new SlotEntry[]{d, a, b}, entries);

        // Mode 18 checks an id only when the flag is true, so only 5 is recorded.
        MultiTypeHandler checked = new MultiTypeHandler(18);
        checked.isCurrentAttr(5, true);
        checked.isCurrentAttr(6, false);
        assertEquals(Set.of(5), ((CheckedGroup) checked.target).checked);

        // The group is an unmodifiable copy taken at construction, so it misses b, which was added
        // later, and rejects c.
        GroupBuilder builder = new GroupBuilder();
        builder.entries.put("a", 1);
        Map group = (Map) new MultiTypeHandler(builder).target;
        builder.entries.put("b", 2);
        assertEquals(Map.of("a", 1), group);
        assertThrows(UnsupportedOperationException.class, () -> group.put("c", 3));

        // A default PoolConfig yields a pool with capacity 0.
        assertEquals(0, ((ObjectPool) new MultiTypeHandler(new PoolConfig()).target).capacity);

        // AudioOptions yields media-usage attributes that allow capture by all and use automatic
        // spatialization; null options throw NullPointerException.
        AudioAttributes attributes = (AudioAttributes) new MultiTypeHandler(new AudioOptions()).target;
        assertEquals(AudioAttributes.USAGE_MEDIA, attributes.getUsage());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.getAllowedCapturePolicy());
        assertEquals(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO, attributes.getSpatializationBehavior());
        assertThrows(NullPointerException.class, () -> new MultiTypeHandler((AudioOptions) null));
    }

    /**
     * ofRootView accepts only a ProgressBar as the binding root. A null argument throws
     * NullPointerException with the message rootView, and any other View fails with
     * ClassCastException.
     */
    @Test
    public void rootBindingNeedsAProgressBar() {
        ProgressBar bar = new ProgressBar(context);
        assertSame(bar, MultiTypeHandler.ofRootView(bar).getRoot());
        assertEquals("rootView", assertThrows(NullPointerException.class, () -> MultiTypeHandler.ofRootView(null)).getMessage());
        assertThrows(ClassCastException.class, () -> MultiTypeHandler.ofRootView(new View(context)));
    }

    /**
     * refreshState sets enabled on back to whether its backStack holds entries. flushPending runs
     * each queued pending action once and leaves the queue empty.
     */
    @Test
    public void refreshStateAndFlushPending() {
        OoO0oOo0Oo0oOo0o_2 back = new OoO0oOo0Oo0oOo0o_2();
        MultiTypeHandler state = new MultiTypeHandler(back, 0);
        state.refreshState();
        assertFalse(back.enabled);
        back.backStack.add("entry");
        state.refreshState();
        assertTrue(back.enabled);

        OoOo0OoO0OoO0oO0_2 flush = new OoOo0OoO0OoO0oO0_2();
        List<String> ran = new ArrayList<>();
        flush.oOoO0OoO0oOo0oOo.pendingActions.add(() -> ran.add("action"));
        new MultiTypeHandler(flush, 0).flushPending();
        assertEquals(asList("action"), ran);
        assertTrue(flush.oOoO0OoO0oOo0oOo.pendingActions.isEmpty());
    }
}
