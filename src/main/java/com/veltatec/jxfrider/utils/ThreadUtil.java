/*
 * Runs a Runnable on the main thread: at once and synchronously when already on it, otherwise
 * posted to AppUtils.mainHandler.
 */
package com.veltatec.jxfrider.utils;

import android.os.Looper;

import com.lingu.myutils.AppUtils;

public final class ThreadUtil {

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            AppUtils.mainHandler.post(runnable);
        }
    }

    /**
     * On the main thread the delay is ignored and the runnable runs at once; only calls from other
     * threads wait the given milliseconds.
     */
    static void runOnMainThreadDelayed(Runnable runnable, long delayed) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            AppUtils.mainHandler.postDelayed(runnable, delayed);
        }
    }

}
