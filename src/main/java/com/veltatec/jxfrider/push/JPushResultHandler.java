/*
 * Single shared handler for JPush alias requests and their results. handleAction turns a
 * PushMessage into setAlias or deleteAlias, tagged with the given sequence. The four result
 * methods only log the sequence and error code, plus the alias for alias results.
 */
package com.veltatec.jxfrider.push;

import android.content.Context;

import com.orhanobut.logger.Logger;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送别名的设置/删除，以及操作结果的回调(MyJPushMessageReceiver 转过来)
 */
public class JPushResultHandler {
    /**
     * 请求序号，每次操作前先加一
     */
    public static int sequence = 0;

    private static final JPushResultHandler instance = new JPushResultHandler();

    public static JPushResultHandler getInstance() {
        return instance;
    }

    /**
     * action 2 设置别名，3 删除别名
     */
    public void handleAction(Context context, int sequence, PushMessage message) {
        // Messages not flagged as alias actions are ignored, as are actions other than 2 and 3.
        if (!message.isAliasAction) {
            return;
        }
        if (message.action == 2) {
            // Uses the sequence parameter, which hides the static field of the same name; the
            // static field is neither read nor changed here.
            JPushInterface.setAlias(context, sequence, message.alias);
        } else if (message.action == 3) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    /**
     * Alias results are only logged; nothing is retried or passed on.
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d("别名操作结果 sequence:" + jPushMessage.getSequence() + " errorCode:" + jPushMessage.getErrorCode() + " alias:" + jPushMessage.getAlias());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d("标签检查结果 sequence:" + jPushMessage.getSequence() + " errorCode:" + jPushMessage.getErrorCode());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d("手机号设置结果 sequence:" + jPushMessage.getSequence() + " errorCode:" + jPushMessage.getErrorCode());
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d("标签操作结果 sequence:" + jPushMessage.getSequence() + " errorCode:" + jPushMessage.getErrorCode());
    }

    /**
     * 一次推送别名操作
     */
    public static class PushMessage {
        /**
         * Only the values 2 and 3 have an effect, and alias is read only for 2.
         */
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
