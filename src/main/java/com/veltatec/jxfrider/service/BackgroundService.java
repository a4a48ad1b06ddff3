/*
 * Foreground service that only posts a low-importance ongoing notification and stays started. Each
 * onStartCommand makes sure the channel exists on Android O and later, builds the notification and
 * calls startForeground. It returns START_STICKY.
 */
package com.veltatec.jxfrider.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.veltatec.jxfrider.R;

/**
 * 前台服务：骑手接单期间保持进程在前台优先级，定位上报和订单轮询不被系统回收；被杀后系统会重新启动它
 */
public class BackgroundService extends Service {
    private static final String CHANNEL_ID = "rider_background";
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from API 26; creating one with an existing id does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.background_service_channel), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_small)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.background_service_running))
                .build();
        // This must run soon after startForegroundService, or the system stops the app; reusing
        // NOTIFICATION_ID on every start replaces the notification instead of adding another.
        startForeground(NOTIFICATION_ID, notification);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }
}
