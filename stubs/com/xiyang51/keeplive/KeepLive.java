// Stand-in for KeepLive (com.xiyang51.keeplive, not served by any registry): keeps the app alive
// with a foreground service that shows a notification.
package com.xiyang51.keeplive;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.xiyang51.keeplive.config.ForegroundNotification;
import com.xiyang51.keeplive.config.KeepLiveService;
import com.xiyang51.keeplive.service.LocalService;

/**
 * 保活入口
 */
public class KeepLive {

    /**
     * ROGUE：服务被系统结束后重新启动
     */
    public enum RunMode {
        ROGUE
    }

    public static ForegroundNotification foregroundNotification;
    public static KeepLiveService keepLiveService;

    /**
     * 启动前台保活服务
     */
    public static void startWork(Application application, RunMode runMode,
                                 ForegroundNotification foregroundNotification, KeepLiveService keepLiveService) {
        KeepLive.foregroundNotification = foregroundNotification;
        KeepLive.keepLiveService = keepLiveService;
        Intent intent = new Intent(application, LocalService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            application.startForegroundService(intent);
        } else {
            application.startService(intent);
        }
    }
}
