/*
 * Tracks the application and its activities through lifecycle callbacks in one eagerly created
 * singleton. After init registers it, each created activity is appended, a resumed one moves to
 * the end and a destroyed one is dropped, so the last entry is the most recently resumed or
 * created activity. Before init the application is null and the list stays empty.
 */
package com.pelreno.lemuroid.chick.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application and the living activities, newest last; init(Application) starts tracking.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Order matters, because the entry at index size - 1 is the top. Example: creating A and then
     * B gives [A, B]; resuming A gives [B, A], so getTopActivity returns A.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only activities created after registration are recorded.
     */
    public void init(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The most recently created activity that is still alive, or null. */
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public void finishAllActivities() {
        // Iterates over a copy so that lifecycle callbacks changing the list cannot break the
        // loop; activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity becomes the top one
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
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
