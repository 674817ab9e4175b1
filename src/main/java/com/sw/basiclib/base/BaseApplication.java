/*
 * Subclassed as the app's Application. onCreate stores the singleton and registers for activity
 * lifecycle callbacks, which are used only to track the foreground activity. getInstance is null
 * until onCreate has run, so static callers such as the preference helpers must not run earlier.
 */
package com.sw.basiclib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application base: the process-wide instance, and the activity in front.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static BaseApplication instance;
    private Activity currentActivity;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * The last resumed activity; null once it is destroyed.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on resume and not cleared on pause, so after a pause it still names the last
        // activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so destroying a background activity leaves a newer front activity
        // in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
