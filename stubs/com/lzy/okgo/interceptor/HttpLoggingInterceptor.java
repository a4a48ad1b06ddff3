// Stand-in for OkGo's HttpLoggingInterceptor (not served by any registry): writes each request and
// reply to java.util.logging, under the tag given at construction, through OkHttp's own
// HttpLoggingInterceptor.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 按打印级别把每个请求和响应写进日志（java.util.logging，日志名为构造时的 tag），由 OkHttp 的
 * HttpLoggingInterceptor 打印
 */
public class HttpLoggingInterceptor implements Interceptor {

    /**
     * OkGo also has the NONE, BASIC and HEADERS levels, but this stub offers only BODY.
     */
    public enum Level {
        BODY
    }

    private final Logger logger;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final okhttp3.logging.HttpLoggingInterceptor printer = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            logger.log(colorLevel, message);
        }
    });

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level printLevel) {
        printer.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(printLevel.name()));
    }

    /** 日志写出的级别 */
    public void setColorLevel(java.util.logging.Level colorLevel) {
        this.colorLevel = colorLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return printer.intercept(chain);
    }
}
