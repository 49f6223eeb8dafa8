/*
 * Checks that ScheduledTask reads the dispatcher through the host's connection and delivers a
 * State to the callback by posting to the main looper rather than calling it directly. Mode 0
 * sends the dispatcher's current key and mode 7 sends the settings key, each with its own event
 * id.
 */
package app.scheduler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import core.Scheduler;
import dispatch.Dispatcher;
import dispatch.State;
import model.StateKey;
import service.Connection;
import service.ServiceHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduledTaskTest {
    @Test
    public void modesPostTheCurrentOrTheSettingsState() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.current = new StateKey();
        StateKey settingsKey = new StateKey();
        dispatcher.settings.key = settingsKey;
        ServiceHost host = new ServiceHost();
        host.connection = new Connection();
        host.connection.dispatcher = dispatcher;
        Scheduler scheduler = new Scheduler();
        scheduler.handle = host;
        List<State> states = new ArrayList<>();
        new ScheduledTask(scheduler, states::add, 0).run();
        new ScheduledTask(scheduler, states::add, 7).run();
        // Nothing has arrived before the looper is idled, which shows that delivery is posted
        // rather than synchronous.
        assertTrue(states.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dispatcher.current, states.get(0).key);
        // Mode 0 gives event 1015 with the current key; mode 7 gives event 1020 with the settings
        // key.
        assertEquals(1015, states.get(0).eventId);
        assertSame(settingsKey, states.get(1).key);
        assertEquals(1020, states.get(1).eventId);

        host.connection = null;
        // With the connection cleared, run throws NullPointerException before posting anything, so
        // the count stays at two.
        assertThrows(NullPointerException.class, () -> new ScheduledTask(scheduler, states::add, 0).run());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, states.size());
    }
}
