/*
 * String callback that shows a progress dialog while an OkGo request runs. The dialog is built in
 * the constructor from the activity, shown in onStart and closed in onFinish.
 */
package com.veltatec.jxfrider.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.callback.StringCallback;
import com.veltatec.jxfrider.R;

/**
 * 字符串回调：请求进行时显示加载对话框，结束时关闭
 */
public abstract class JsonStringCallback extends StringCallback {
    private final ProgressDialog dialog;

    public JsonStringCallback(Activity activity) {
        this(activity, activity.getString(R.string.loading));
    }

    public JsonStringCallback(Activity activity, String loadingText) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(loadingText);
        // Only touches outside the dialog are blocked; the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    public void onFinish() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
