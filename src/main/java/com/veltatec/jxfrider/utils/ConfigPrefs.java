/*
 * Reads boolean flags from the private "config" SharedPreferences file, opening it on the first
 * call and keeping it in a static field for all later calls.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {

    private static SharedPreferences prefs = null;

    public static boolean getConfigBoolean(Context context, String rkey, boolean def) {
        if (prefs == null)
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return prefs.getBoolean(rkey, def);
    }
}
