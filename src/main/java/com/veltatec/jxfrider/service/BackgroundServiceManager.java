/*
 * Shared starter for BackgroundService. It holds the application context and chooses the start
 * call by API level.
 */
package com.veltatec.jxfrider.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 启动常驻前台服务 BackgroundService，已在运行时再启动不会重复创建
 */
public class BackgroundServiceManager {
    private static BackgroundServiceManager instance;

    private final Context context;

    private BackgroundServiceManager(Context context) {
        this.context = context;
    }

    public static synchronized BackgroundServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new BackgroundServiceManager(context.getApplicationContext());
        }
        return instance;
    }

    public void start() {
        Intent intent = new Intent(context, BackgroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the service must be started with startForegroundService, which
            // BackgroundService answers by calling startForeground.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
