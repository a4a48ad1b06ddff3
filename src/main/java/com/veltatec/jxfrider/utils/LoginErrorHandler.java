/*
 * Handles the error code and tip text from a server reply. Nothing happens while
 * LoginRegisterActivity is the current activity. For "err_login" it cancels every OkGo request,
 * overwrites the saved user with null, runs a push alias action on a new thread, finishes all
 * activities and starts LoginActivity. Any non-empty tips are then shown as a toast, whatever the
 * code.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.lingu.myutils.ActivityStackManager;
import com.lingu.myutils.SpUtils;
import android.text.TextUtils;
import com.lzy.okgo.OkGo;
import com.veltatec.jxfrider.push.JPushResultHandler;
import com.veltatec.jxfrider.ui.user.activity.LoginActivity;
import com.orhanobut.logger.Logger;

public class LoginErrorHandler {
    private Context context;

    public LoginErrorHandler(Context context) {
        this.context = context;
    }

    public void handleError(String errorCode, String tips) {
        String name = ActivityStackManager.getInstance().getCurrentActivityName();
        Logger.d("lee:" + name);
        if ("LoginRegisterActivity".equals(name)) {
            return;
        }

        if ("err_login".equals(errorCode)) {
            OkGo.getInstance().cancelAll();
            SpUtils.putParcelable(this.context, "user_info_jxf", null);
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // prepare() lets code on this thread create Handlers. loop() then serves
                        // what they were given, and ends, as quitSafely asks, so the thread ends.
                        Looper.prepare();
                        JPushResultHandler.PushMessage pushMessage = new JPushResultHandler.PushMessage();
                        pushMessage.action = 3;
                        pushMessage.isAliasAction = true;
                        // The shared sequence is incremented before the call, so this request gets
                        // a number different from the last one.
                        JPushResultHandler.sequence += 1;
                        JPushResultHandler.getInstance().handleAction(context, JPushResultHandler.sequence, pushMessage);
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                    }
                }).start();
            } catch (Exception e) {
                Logger.e("E", "loginSkip");
            }
            // Activities are finished before the login screen starts. FLAG_ACTIVITY_NEW_TASK is
            // required when the context is not an Activity.
            ActivityStackManager.getInstance().finishAllActivities();
            Intent intent = new Intent(this.context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            this.context.startActivity(intent);
        }

        if (!TextUtils.isEmpty(tips)) {
            Toast.makeText(this.context, tips, Toast.LENGTH_SHORT).show();
        }

    }

}
