// Stand-in for com.lingu.myutils.ActivityStackManager (not served by any registry): records the
// app's activities through Application.ActivityLifecycleCallbacks (registered by AppUtils.init)
// so they can be named and finished.
package com.lingu.myutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager instance = new ActivityStackManager();

    /** 未销毁的 Activity，最后创建的在末尾 */
    final List<Activity> activities = new ArrayList<>();
    /** 处于 started 状态的 Activity 个数 */
    int startedCount;

    public static ActivityStackManager getInstance() {
        return instance;
    }

    /** 栈顶 Activity 的类名（不含包名），没有 Activity 时为 "" */
    public String getCurrentActivityName() {
        return activities.isEmpty() ? "" : activities.get(activities.size() - 1).getClass().getSimpleName();
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** 关闭除 cls 以外的所有 Activity */
    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
