// Stand-in for UpdateApp's UpdateAppManager (com.vector.update_app, not served by any registry):
// downloads the new package through the bean's HttpManager and installs it.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

/**
 * 版本更新
 */
public class UpdateAppManager {

    /**
     * 下载安装包到 AppUpdateUtils.getAppFile(bean)，回调都在主线程
     */
    public static void download(final Activity activity, UpdateAppBean bean,
                                final DownloadService.DownloadCallback callback) {
        File file = AppUpdateUtils.getAppFile(bean);
        callback.onStart();
        bean.getHttpManager().download(bean.getApkFileUrl(), bean.getTargetPath(), file.getName(),
                new HttpManager.FileCallback() {
                    private boolean maxSet;

                    @Override
                    public void onProgress(final float progress, final long total) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!maxSet) {
                                    maxSet = true;
                                    callback.setMax(total);
                                }
                                callback.onProgress(progress, total);
                            }
                        });
                    }

                    @Override
                    public void onResponse(final File file) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback.onFinish(file) && !activity.isFinishing()
                                        && !callback.onInstallAppAndAppOnForeground(file)) {
                                    AppUpdateUtils.installApp(activity, file);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final String error) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(error);
                            }
                        });
                    }
                });
    }
}
