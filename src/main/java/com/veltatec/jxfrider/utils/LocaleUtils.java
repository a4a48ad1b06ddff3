/*
 * Switches the UI language at runtime by rewriting the Configuration of both the activity's and
 * the application's Resources. It can also save the language and country through SpUtils.
 */
package com.veltatec.jxfrider.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lingu.myutils.SpUtils;

import java.util.Locale;

public class LocaleUtils {

    /**
     * 切换界面语言
     *
     * @param save 为 true 时同时保存到 "locale_language" / "locale_country"，之后新建的界面都用这个语言
     */
    public static void setLocale(Activity activity, Locale locale, boolean save) {
        if (save) {
            SpUtils.putString(activity, "locale_language", locale.getLanguage());
            SpUtils.putString(activity, "locale_country", locale.getCountry());
        }
        // Only Resources change here; text already shown in existing views is not redrawn by this
        // call.
        updateResources(activity.getResources(), locale);
        // Toast 等也用 Application 的资源取文字
        updateResources(activity.getApplicationContext().getResources(), locale);
    }

    private static void updateResources(Resources resources, Locale locale) {
        // The Configuration from getConfiguration is changed in place, then passed back to
        // updateConfiguration so the new locale takes effect.
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
