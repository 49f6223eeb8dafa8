/*
 * Application subclass that publishes itself as a static singleton in onCreate and supplies a Gson
 * instance, a main-thread Handler and a single-threaded background executor. The static post and
 * removeCallbacks go through the main handler, while execute queues work on the executor, so
 * background jobs run one at a time in submission order. It also tracks the currently resumed
 * activity through lifecycle callbacks. Every static helper reads instance, so none may be called
 * before onCreate has run.
 */
package com.kxys.ttkx.cc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    public static App instance;
    // The resumed activity, null while none is in front.
    public Activity activity;
    public Gson gson;
    public Handler handler;
    public ExecutorService executor;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        gson = new Gson();
        handler = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
        registerActivityLifecycleCallbacks(this);
    }

    public static void post(Runnable runnable) {
        instance.handler.post(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        instance.handler.removeCallbacks(runnable);
    }

    public static void execute(Runnable runnable) {
        instance.executor.execute(runnable);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is the one recorded, so a late pause from an older
        // activity does not wipe a newer one that has already resumed.
        if (this.activity == activity) this.activity = null;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destruction goes through the same check, so a destroyed activity is never left recorded.
        onActivityPaused(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
