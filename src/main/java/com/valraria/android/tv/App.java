/*
 * Publishes itself in instance on creation and tracks the activity most recently created or
 * resumed. For background and delayed UI work it offers a shared cached thread pool and a
 * main-thread Handler, and it holds one Gson for the app.
 */
package com.valraria.android.tv;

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
    /**
     * A cached pool creates threads as needed and reuses idle ones, so execute never waits behind
     * a busy task.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so postDelayed runs its runnable on the UI thread even when called
     * from a worker.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public final Gson gson = new Gson();
    public Activity activity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created. Code that reads App.instance before this line sees
        // null.
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field only when the destroyed activity is the tracked one, so destroying a
        // background activity keeps the current one.
        if (this.activity == activity) this.activity = null;
    }
}
