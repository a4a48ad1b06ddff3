// Stand-in for JPush's JPushInterface (not served by any registry): there is no push service, so
// nothing registers and no alias is ever set on a server; the calls are accepted and dropped.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** 没有推送服务，也就没有注册 ID */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
