// Stand-in for UpdateApp's DownloadService (com.vector.update_app, not served by any registry):
// only its download callback is named by the app; UpdateAppManager.download runs the download.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    /**
     * 下载进度回调，在主线程调用
     */
    public interface DownloadCallback {
        void onStart();

        /**
         * @param progress 已下载的比例，0 到 1
         */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /**
         * @return true：下载完成后安装
         */
        boolean onFinish(File file);

        /**
         * 界面还在前台时安装前调用
         *
         * @return true：已自行处理安装
         */
        boolean onInstallAppAndAppOnForeground(File file);

        void onError(String msg);
    }
}
