// Stand-in for UpdateApp's HttpManager (com.vector.update_app, not served by any registry): the
// app supplies the HTTP download (http/OkGoUpdateHttpUtil).
package com.vector.update_app;

import java.io.File;

/**
 * 下载安装包用的网络接口
 */
public interface HttpManager {

    /**
     * 把 url 下载到 path 目录下的 fileName
     */
    void download(String url, String path, String fileName, FileCallback callback);

    /**
     * 下载回调，可以在任意线程调用
     */
    interface FileCallback {
        /**
         * @param progress 已下载的比例，0 到 1
         * @param total    文件总大小（字节）
         */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
