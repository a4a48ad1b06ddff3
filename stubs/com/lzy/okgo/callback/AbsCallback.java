// Stand-in for OkGo's AbsCallback (not served by any registry): the callback every request
// executes with. convertResponse runs on the network thread; onStart on the caller's thread;
// onSuccess, onError and onFinish on the Android main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * In OkGo, onStart receives the request, but here it takes no argument.
 */
public abstract class AbsCallback<T> {

    /** 请求发出前 */
    public void onStart() {
    }

    /** 在后台线程把 OkHttp 的响应转换成 T */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** HTTP 错误、网络失败或转换失败 */
    public void onError(Response<T> response) {
    }

    /** 成功或失败之后都会调用 */
    public void onFinish() {
    }
}
