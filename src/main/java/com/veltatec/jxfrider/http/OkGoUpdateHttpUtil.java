/*
 * Download backend for the update library. It streams the installer into a .tmp file next to the
 * target using OkGo's shared OkHttpClient, and renames it only after the whole body is written.
 * Progress is reported once per whole-percent change, followed by either onResponse with the final
 * file or onError. Every callback runs on OkHttp's background thread, not the main thread.
 */
package com.veltatec.jxfrider.http;

import com.lzy.okgo.OkGo;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新的下载：用 OkGo 的 OkHttpClient 把安装包下载到指定目录
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        final File file = new File(path, fileName);
        // 先写到临时文件，下载完整后才改名，半截的文件不会被当成安装包
        final File tmp = new File(path, fileName + ".tmp");
        Request request = new Request.Builder().url(url).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx response is reported as, e.g., "HTTP 404", and nothing is written.
                    if (!response.isSuccessful()) {
                        callback.onError("HTTP " + response.code());
                        return;
                    }
                    // Missing parent directories are created before the temp file is opened.
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length; then percent stays 0
                    // and only one progress call is made.
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // done * 100 is computed as a long, so large files do not overflow;
                            // e.g. 8192 bytes done of 200000 gives 819200 / 200000 = 4.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Reporting only on change caps progress calls at about 101, instead
                            // of one per 8 KB chunk.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                callback.onProgress(percent / 100f, total);
                            }
                        }
                    }
                    // Both streams are closed before the rename, so the file is complete by the
                    // time it appears under its final name.
                    if (!tmp.renameTo(file)) {
                        callback.onError("rename failed: " + file);
                        return;
                    }
                    callback.onResponse(file);
                } catch (IOException e) {
                    // A failed read or write removes the partial temp file and leaves the final
                    // file as it was.
                    tmp.delete();
                    callback.onError(e.getMessage());
                }
            }
        });
    }
}
