// Stand-in for KeepLive's LocalService (com.xiyang51.keeplive, not served by any registry): the
// foreground service that posts the keep-alive notification; tapping it comes back here.
package com.xiyang51.keeplive.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.xiyang51.keeplive.KeepLive;
import com.xiyang51.keeplive.config.ForegroundNotification;

/**
 * 前台保活服务
 */
public class LocalService extends Service {

    private static final String ACTION_CLICK = "com.xiyang51.keeplive.CLICK";
    private static final String CHANNEL_ID = "keep_live";
    private static final int NOTIFICATION_ID = 13691;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ForegroundNotification notification = KeepLive.foregroundNotification;
        if (intent != null && ACTION_CLICK.equals(intent.getAction())) {
            notification.getForegroundNotificationClickListener().foregroundNotificationClick(this, intent);
            return super.onStartCommand(intent, flags, startId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    notification.getTitle(), NotificationManager.IMPORTANCE_LOW));
        }
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent click = PendingIntent.getService(this, 0,
                new Intent(this, LocalService.class).setAction(ACTION_CLICK), pendingFlags);
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getDescription())
                .setSmallIcon(notification.getIconRes())
                .setContentIntent(click)
                .setOngoing(true)
                .build());
        KeepLive.keepLiveService.onWorking();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeepLive.keepLiveService.onStop();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
