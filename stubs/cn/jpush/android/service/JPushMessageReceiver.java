// Stand-in for JPush's JPushMessageReceiver (not served by any registry): receives the results of
// alias operations (sent by the JPushInterface stand-in); subclasses override the callbacks they need.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        JPushMessage message = new JPushMessage();
        message.setSequence(intent.getIntExtra("sequence", 0));
        message.setAlias(intent.getStringExtra("alias"));
        // Every broadcast is taken as an alias result. JPush dispatches each event type to its own
        // callback.
        onAliasOperatorResult(context, message);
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
