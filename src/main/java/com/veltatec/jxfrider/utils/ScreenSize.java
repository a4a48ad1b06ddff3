/*
 * Reads the default display's width or height in pixels through the context from AppUtils,
 * returning -1 when no WindowManager is available. From API 17, getRealSize gives the full
 * physical size including system bars; older versions fall back to getSize, the area available to
 * the app.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.lingu.myutils.AppUtils;

public final class ScreenSize {
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AppUtils.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppUtils.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }
}
