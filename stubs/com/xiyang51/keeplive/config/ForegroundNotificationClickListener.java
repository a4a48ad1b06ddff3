// Stand-in for KeepLive's ForegroundNotificationClickListener (com.xiyang51.keeplive, not served by any
// registry).
package com.xiyang51.keeplive.config;

import android.content.Context;
import android.content.Intent;

/**
 * 保活通知被点击
 */
public interface ForegroundNotificationClickListener {
    void foregroundNotificationClick(Context context, Intent intent);
}
