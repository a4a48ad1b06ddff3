/*
 * OkGo callback that turns the response body into T, reading T from the subclass's own type
 * argument.
 */
package com.veltatec.jxfrider.callback;

import com.lzy.okgo.callback.AbsCallback;
import com.veltatec.jxfrider.utils.JsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把响应体按子类的泛型参数 T 用 Gson 解析；T 为 String 时直接给出原文
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        String body = response.body().string();
        // T is read from the direct superclass, so the subclass must name it concretely, e.g. new
        // JsonCallback<List<String>>(){}; a raw subclass makes this cast fail with
        // ClassCastException.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) body;
        }
        return JsonUtils.fromJsonPlain(body, type);
    }
}
