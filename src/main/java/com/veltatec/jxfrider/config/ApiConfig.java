/*
 * Holds the server address in static fields. setHostUrl writes the same value to both HOST and
 * BASE_URL, and both stay null until it is called.
 */
package com.veltatec.jxfrider.config;

import com.veltatec.jxfrider.bean.EnumHostUrl;

/**
 * 接口地址：每个接口为 BASE_URL + action
 */
public class ApiConfig {
    /**
     * 当前服务器，如 "https://app.rider-api.example/webapp/webapi?action="
     */
    public static String HOST;

    /**
     * 接口前缀，后接 action 名
     */
    public static String BASE_URL;

    public static void setHostUrl(EnumHostUrl hostUrl) {
        HOST = hostUrl.getValue();
        BASE_URL = hostUrl.getValue();
    }
}
