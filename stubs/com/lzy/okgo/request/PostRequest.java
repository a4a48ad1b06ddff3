// Stand-in for OkGo's PostRequest (not served by any registry): a form-encoded POST (multipart
// when a file is added) sent through OkHttp with OkGo's common headers and params.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final String url;
    private Object tag;
    private final HttpParams params = new HttpParams();
    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params.put(params);
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        params.put(key, value);
        return this;
    }

    /** 带文件的请求以 multipart 发送 */
    public PostRequest<T> params(String key, File file) {
        files.put(key, file);
        return this;
    }

    /** 异步发送，结果交给 callback */
    public void execute(final AbsCallback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        HttpParams all = new HttpParams();
        all.put(okGo.getCommonParams());
        all.put(params);
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(buildBody(all));
        for (Map.Entry<String, String> header : okGo.getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        callback.onStart();
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new Delivery(callback, okGo.getRetryCount()));
    }

    private RequestBody buildBody(HttpParams all) {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : all.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : all.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
        }
        return multipart.build();
    }

    /** 在后台线程转换响应，再到主线程回调；网络失败时按 OkGo 的重试次数重发 */
    private class Delivery implements Callback {
        private final AbsCallback<T> callback;
        private int retriesLeft;

        Delivery(AbsCallback<T> callback, int retries) {
            this.callback = callback;
            this.retriesLeft = retries;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (call.isCanceled()) {
                return;
            }
            // OkGo retries only after a SocketTimeoutException, but this stub retries after any
            // IOException, up to the global retry count.
            if (retriesLeft-- > 0) {
                call.clone().enqueue(this);
                return;
            }
            deliver(call, false, new Response<T>(null, e.toString()));
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            try {
                // OkGo reports only 404 and 5xx codes as errors and converts other replies, but
                // here every non-2xx code goes to onError.
                if (!response.isSuccessful()) {
                    deliver(call, false, new Response<T>(null, "HTTP " + response.code() + " " + response.message()));
                    return;
                }
                deliver(call, true, new Response<>(callback.convertResponse(response), response.message()));
            } catch (Throwable e) {
                deliver(call, false, new Response<T>(null, e.toString()));
            } finally {
                response.close();
            }
        }

        private void deliver(final Call call, final boolean success, final Response<T> result) {
            OkGo.getInstance().delivering.add(call);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    OkGo.getInstance().delivering.remove(call);
                    if (call.isCanceled()) {
                        return;
                    }
                    if (success) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                    callback.onFinish();
                }
            });
        }
    }
}
