/*
 * Two small helpers: a short-duration toast, and a mapping of null strings to empty ones.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * null 转为 ""
     */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
