/*
 * Tells whether a call comes within 1000 ms of the previous call, using static state shared by the
 * whole app.
 */
package com.veltatec.jxfrider.utils;

public class ClickDebouncer {
    private static long lastClickTime = 0;
    private static int intervalMillis = 1000;

    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();

        // With lastClickTime at 0 the first call is never fast. Every call, fast or not, resets
        // the reference time; taps at 5000 and 5800 make the second one fast.
        boolean isFast = lastClickTime > 0 && currentTime - lastClickTime <= intervalMillis;
        lastClickTime = currentTime;

        return isFast;
    }
}
