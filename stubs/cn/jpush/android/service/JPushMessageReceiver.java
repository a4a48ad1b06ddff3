// Stand-in for JPush's JPushMessageReceiver (not served by any registry): receives the results of
// tag and alias operations; subclasses override the callbacks they need.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
