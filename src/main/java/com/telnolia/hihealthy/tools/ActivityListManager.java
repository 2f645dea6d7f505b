package com.telnolia.hihealthy.tools;

import android.app.Activity;

import com.telnolia.hihealthy.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in creation order. BaseActivity adds each one in onCreate and
 * removes it in onDestroy.
 */
public class ActivityListManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest activity that is not finishing, or null.
     */
    public static synchronized Activity currentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Fallback when currentActivity() finds none: the last resumed activity, else the newest one
     * in the list, else null.
     */
    public static synchronized Activity resumedOrNewestActivity() {
        if (BaseActivity.getCurrent() != null) {
            return BaseActivity.getCurrent();
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
