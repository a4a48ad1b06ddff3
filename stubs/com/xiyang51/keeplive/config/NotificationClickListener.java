// Stand-in for KeepLive's NotificationClickListener (com.xiyang51.keeplive, not served by any
// registry).
package com.xiyang51.keeplive.config;

import android.content.Context;
import android.content.Intent;

/**
 * 保活通知被点击
 */
public interface NotificationClickListener {
    void onNotificationClick(Context context, Intent intent);
}
