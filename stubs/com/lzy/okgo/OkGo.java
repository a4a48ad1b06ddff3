// Stand-in for OkGo's OkGo (not served by any registry): holds the OkHttpClient and the common
// headers and params that every request gets, and starts POST requests.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private OkHttpClient okHttpClient = new OkHttpClient();
    private int retryCount;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    /** 回复已到、正等主线程回调的请求：它们已离开 dispatcher，取消时也要找到 */
    public final Set<Call> delivering = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** 新建一个 POST 请求 */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** 本替身不需要 Application，只为链式调用 */
    public OkGo init(Application application) {
        // Ignores the Application, unlike OkGo, whose init keeps it as the library's context.
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** 只有 NO_CACHE：什么都不缓存，所以缓存模式和时间都无需保存 */
    public OkGo setCacheMode(CacheMode cacheMode) {
        // Ignores the mode, unlike OkGo, which keeps it as the default cache mode for requests.
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** 网络失败（IOException）后的重试次数 */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public OkGo addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    /** 取消以 tag 标记的未完成请求，被取消的请求不再回调 */
    public void cancelTag(Object tag) {
        for (Call call : unfinishedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** 取消所有未完成的请求，被取消的请求不再回调 */
    public void cancelAll() {
        for (Call call : unfinishedCalls()) {
            call.cancel();
        }
    }

    private List<Call> unfinishedCalls() {
        List<Call> calls = new ArrayList<>(okHttpClient.dispatcher().queuedCalls());
        calls.addAll(okHttpClient.dispatcher().runningCalls());
        // Calls whose replies have already arrived are cancelled here too, while OkGo only looks
        // at the dispatcher's queued and running calls.
        calls.addAll(delivering);
        return calls;
    }
}
