/*
 * Checks and requests the draw-over-other-apps permission. Below API 23 it counts as granted; from
 * API 23 on, Settings.canDrawOverlays decides, and requestPermission opens this package's system
 * settings page.
 */
package com.veltatec.jxfrider.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限
 */
public class OverlayPermissionUtil {

    /**
     * 6.0 以下安装时即授予
     */
    public static boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * 打开本应用的悬浮窗权限设置页
     */
    public static void requestPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        // Nothing reports the user's choice back, so callers must call hasPermission again after
        // the user returns.
        activity.startActivity(intent);
    }
}
