package com.veltatec.jxfrider.http;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 按打印级别把每个请求和响应写进日志（java.util.logging，日志名为构造时的 tag）
 */
public class HttpLoginInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoginInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level printLevel) {
        this.printLevel = printLevel;
    }

    /** 日志写出的级别 */
    public void setColorLevel(java.util.logging.Level colorLevel) {
        this.colorLevel = colorLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = printLevel != Level.BASIC;
        boolean body = printLevel == Level.BODY;

        logger.log(colorLevel, "--> " + request.method() + " " + request.url());
        if (headers) {
            logger.log(colorLevel, request.headers().toString());
        }
        // 只打印表单参数，文件上传的 multipart 内容不打印
        if (body && request.body() instanceof FormBody) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(colorLevel, buffer.readUtf8());
        }

        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        logger.log(colorLevel, "<-- " + response.code() + " " + response.message() + " " + request.url()
                + " (" + (System.currentTimeMillis() - start) + "ms)");
        if (headers) {
            logger.log(colorLevel, response.headers().toString());
        }
        if (body) {
            logger.log(colorLevel, response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }
}
