// Stand-in for JiGuang's JAnalyticsInterface (not served by any registry): app analytics; the
// stand-in records nothing.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
