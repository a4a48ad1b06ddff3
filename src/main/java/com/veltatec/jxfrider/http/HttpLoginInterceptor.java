package com.veltatec.jxfrider.http;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 按打印级别把每个请求和响应写进日志（java.util.logging，日志名为构造时的 tag），由 OkHttp 的
 * HttpLoggingInterceptor 打印
 */
public class HttpLoginInterceptor implements Interceptor {

    public enum Level {
        BODY
    }

    private final Logger logger;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final HttpLoggingInterceptor printer = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            logger.log(colorLevel, message);
        }
    });

    public HttpLoginInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level printLevel) {
        printer.setLevel(HttpLoggingInterceptor.Level.valueOf(printLevel.name()));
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
