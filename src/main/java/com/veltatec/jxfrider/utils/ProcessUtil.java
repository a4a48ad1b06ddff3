/*
 * Checks, by exact name, whether a process appears in ActivityManager's list of running app
 * processes, returning true at the first match and false when none match.
 */
package com.veltatec.jxfrider.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtil {
    public static boolean isProcessRunning(Context context, String processName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : lists) {
            if (processName.equals(info.processName)) {
                isRunning = true;
                return isRunning;
            }
        }
        return isRunning;
    }
}
