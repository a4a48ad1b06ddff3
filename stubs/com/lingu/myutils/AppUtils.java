// Stand-in for com.lingu.myutils.AppUtils (not served by any registry): keeps the Application
// for getContext(), reads the app's version, network/GPS state, a main-thread Handler and the
// null-to-empty text helpers the app calls.
package com.lingu.myutils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AppUtils {

    /** 主线程 Handler */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Application app;

    /** 保存 Application，并登记 Activity 栈（ActivityStackManager） */
    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
    }

    public static Context getContext() {
        return app;
    }

    public static String getVersionName() {
        return getVersionName(app);
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String[] getStringArray(int id) {
        return app.getResources().getStringArray(id);
    }

    /** null 变为 "" */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** null 或 "" 时返回 defaultValue */
    public static String orDefault(String text, String defaultValue) {
        return TextUtils.isEmpty(text) ? defaultValue : text;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** 悬浮窗权限从 Android 6.0 起才需要向用户申请，之前的系统不提示 */
    public static boolean isOverlayPromptEnabled(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** 直接拨打电话（调用前须已有 CALL_PHONE 权限） */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /** 在主线程延迟 delayMillis 毫秒执行 */
    public static void runDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /** 还有 Activity 处于可见（started）状态 */
    public static boolean isAppForeground(Context context) {
        return ActivityStackManager.getInstance().startedCount > 0;
    }

    /** 还有未销毁的 Activity */
    public static boolean isAppRunning(Context context) {
        return !ActivityStackManager.getInstance().activities.isEmpty();
    }
}
