/*
 * Sets up process-wide services at startup: a logger that prints only in a debuggable build, a
 * service starter, the OkGo HTTP client, the map SDK, and the push and analytics SDKs. init runs
 * these steps in a fixed order. isDebuggable is read again inside initHttp, so logging of request
 * and response bodies follows the same manifest flag as the logger. initHttp attaches common
 * headers and common params to every later OkGo request, including the stored user id if one
 * exists at the moment it runs.
 */
package com.veltatec.jxfrider.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.lingu.myutils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.veltatec.jxfrider.bean.JXFUserInfo;
import com.veltatec.jxfrider.bean.UserInfo;
import com.veltatec.jxfrider.service.ServiceStarter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class AppInitializer {
    /**
     * Runs once at startup. The override lets a debuggable build log every priority and tag, and a
     * shipped build none.
     */
    public static void init(Application application, Context context) {
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isDebuggable(application);
            }
        });

        // The instance is not stored here; only its construction happens at this point.
        new ServiceStarter(application);

        initHttp(application);
        initBaiduMap(context);
        initPush(application);
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application flags; for example, flags 0x2 masked with
     * FLAG_DEBUGGABLE (0x2) is nonzero, so the result is true.
     */
    private static boolean isDebuggable(Application application) {
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static void initBaiduMap(Context context) {
        SDKInitializer.initialize(context);
        // BD09LL sets the coordinate system the map SDK uses for latitude and longitude values
        // passed to it.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        SDKInitializer.setHttpsEnable(true);
    }

    private static void initPush(Application application) {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(application);

        JAnalyticsInterface.setDebugMode(true);
        JAnalyticsInterface.init(application);

        String id = JPushInterface.getRegistrationID(application.getApplicationContext());
        Log.d("registrationID", id);
    }

    private static void initHttp(Application application) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("commonHeaderKey1", "commonHeaderValue1");
        headers.put("commonHeaderKey2", "commonHeaderValue2");

        HttpParams params = new HttpParams();
        // Both the version param and the magic param carry the same version name string.
        String appVersion = AppUtils.getVersionName(application);
        params.put("version", appVersion);
        params.put("magic", "android_rider_app_v" + AppUtils.getVersionName(application));
        params.put("sessiontype", "-1");

        // The user is read only once, when initHttp runs. A user who logs in later is not added to
        // the common params by this code.
        JXFUserInfo user = UserInfo.get();

        if (user != null) {
           params.put("userid", user.getUserid());
        }


        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // A debuggable build logs full request and response bodies; a shipped one logs none, as
        // they carry the user id, its signature and personal data.
        loggingInterceptor.setLevel(isDebuggable(application) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);

        // In a non-debuggable build the print level of this interceptor is left at the library
        // default.
        com.lzy.okgo.interceptor.HttpLoggingInterceptor okGoLoggingInterceptor = new com.lzy.okgo.interceptor.HttpLoggingInterceptor("OkGoLogin");
        if (isDebuggable(application)) {
            okGoLoggingInterceptor.setPrintLevel(com.lzy.okgo.interceptor.HttpLoggingInterceptor.Level.BODY);
        }
        okGoLoggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(okGoLoggingInterceptor);

        // 60000 ms is 60 s, applied to read, write and connect alike.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);

        // Cookies go to a database-backed store built on the application, so they persist across
        // restarts.
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(application)));

        // The client is built before it is handed to OkGo. The retry count of 3 lets OkGo send a
        // failing request again up to three times.
        OkGo.getInstance().init(application)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3)
                .addCommonHeaders(headers)
                .addCommonParams(params);
    }

}
