// Stand-in for com.lingu.myutils.DeviceUtils (not served by any registry): device facts from
// android.os.Build.
package com.lingu.myutils;

import android.os.Build;

public class DeviceUtils {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** 系统版本号，例如 "10" */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
