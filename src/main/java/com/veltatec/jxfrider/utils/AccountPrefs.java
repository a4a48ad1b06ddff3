/*
 * Stores the last logged-in phone number through SpUtils under one key, and offers a helper that
 * adds a form parameter to an OkGo PostRequest.
 */
package com.veltatec.jxfrider.utils;

import com.lingu.myutils.AppUtils;
import com.lingu.myutils.SpUtils;
import com.lzy.okgo.request.PostRequest;

/**
 * 登录帐号相关的保存和请求参数
 */
public class AccountPrefs {
    private static final String KEY_PHONE = "login_phone";

    /**
     * 保存登录成功的手机号，下次登录时预填
     */
    public static void savePhone(String phone) {
        SpUtils.putString(AppUtils.getContext(), KEY_PHONE, phone);
    }

    public static String getPhone() {
        // Returns an empty string when no phone number has been saved.
        return SpUtils.getString(AppUtils.getContext(), KEY_PHONE, "");
    }

    /**
     * 给请求加一个参数，返回同一个请求
     */
    public static PostRequest putParam(PostRequest request, String key, String value) {
        // The request is changed in place, so the caller's reference sees the new parameter too.
        request.params(key, value);
        return request;
    }
}
