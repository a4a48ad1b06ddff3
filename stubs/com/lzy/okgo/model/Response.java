// Stand-in for OkGo's Response (not served by any registry): the converted body of a reply, or
// on failure a null body and a message telling what failed.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final String message;

    public Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public T body() {
        return body;
    }

    /** 成功时是 HTTP 状态文字，失败时是失败原因 */
    public String message() {
        return message;
    }
}
