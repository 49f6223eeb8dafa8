/*
 * Boots MainActivity under Robolectric and checks that App keeps the application and the activity,
 * that App.post runs work on the main looper only once it is idled, and that App.execute runs work
 * on another thread.
 */
package com.kxys.ttkx.cc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kxys.ttkx.cc.ui.activity.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainActivityStartsThroughApp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        assertSame(activity, App.instance.activity);

        AtomicReference<Thread> posted = new AtomicReference<>(), executed = new AtomicReference<>();
        App.post(() -> posted.set(Thread.currentThread()));
        App.execute(() -> executed.set(Thread.currentThread()));
        // Blocks until an empty task on the same executor finishes; the assertNotNull below relies
        // on the execute job having run by then.
        App.instance.executor.submit(() -> { }).get();
        // Posted work waits in Robolectric's paused main looper until idle() runs it.
        assertNull(posted.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), posted.get());
        assertNotSame(Thread.currentThread(), executed.get());
        assertNotNull(executed.get());
    }
}
