/*
 * Builds rider API request parameters on top of OkGo's HttpParams. addUserKey resets everything,
 * adds the app version and session fields for the current user, and derives a randomkey value from
 * a fresh random token. It also keeps a copy of the session fields in a separate map that getmap
 * returns. getWebUserKey builds a query string for web pages from the user, and the remaining
 * methods add parameters or render them as JSON or text.
 */
package com.veltatec.jxfrider.bean;

import com.lingu.myutils.AppUtils;
import com.lingu.myutils.EncryptUtils;
import com.lzy.okgo.model.HttpParams;
import com.veltatec.jxfrider.JXFRiderApp;
import com.veltatec.jxfrider.utils.JsonUtils;

import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 用于http请求参数
 */
public class MyHttpParams extends HttpParams implements Serializable {
    /**
     * Null until the first addUserKey call, so getmap returns null before then. Afterwards it
     * holds only sessiontype, userid, random and randomkey, never version or other parameters.
     */
    private Map<String, String> userKeyMap = null;

    public void addLoginCode() {

    }

    /**
     * Adds the session and signature parameters; returns false when no user is available.
     */
    public boolean addUserKey() {
        if (userKeyMap == null)
            userKeyMap = new HashMap<>();
        userKeyMap.clear();
        // Clears the inherited parameters as well as the map, so anything added before addUserKey
        // is lost; add request-specific parameters after calling it.
        clear();
        put("version", AppUtils.getVersionName());

        JXFUserInfo jxfUserInfo;
        // Prefers the in-memory user and falls back to the companion's stored info.
        if (UserInfo.get() != null)
            jxfUserInfo = UserInfo.get();
        else {
            jxfUserInfo = JXFRiderApp.Companion.getUserInfo();
        }
        // With no user, only version and sessiontype=-1 are sent, and userKeyMap stays empty.
        if (jxfUserInfo == null) {
            put("sessiontype", "-1");
            return false;
        } else {
            String userid = jxfUserInfo.getUserid();
            // A fresh UUID and the current time in whole seconds, joined by "-", so every call
            // yields a different random and randomkey.
            String random = UUID.randomUUID().toString() + "-" + System.currentTimeMillis() / 1000;
            Logger.d("random:" + random);
            put("sessiontype", "1");
            put("userid", userid);
            put("random", random);
            userKeyMap.put("sessiontype", "1");
            userKeyMap.put("userid", userid);
            userKeyMap.put("random", random);

            // The userid, random and userkey string is built twice over before
            // EncryptUtils.encrypt; for userid "42", random "R" and userkey "K" the input is
            // "42RK42RK". The userkey itself is never put as a parameter.
            String md5Code = userid + random + jxfUserInfo.getUserkey();
            md5Code = md5Code + userid + random + jxfUserInfo.getUserkey();
            md5Code = EncryptUtils.encrypt(md5Code);
            put("randomkey", md5Code);
            userKeyMap.put("randomkey", md5Code);
            return true;
        }
    }

    public Map<String, String> getmap() {
        return userKeyMap;
    }

    /**
     * web页面的必须参数
     */
    public String getWebUserKey() {
        // Uses only UserInfo.get(), with no companion fallback. sessiontype is 0 here, not 1.
        StringBuilder sb = new StringBuilder();
        // The leading "?" lets the result be appended to a URL without a query. For userid "42"
        // and userkey "K" the result is "?sessiontype=0&userid=42&userkey=K".
        sb.append("?");
        JXFUserInfo jxfUserInfo = UserInfo.get();
        if (jxfUserInfo == null) {
            sb.append("sessiontype=-1");
        } else {
            sb.append("sessiontype=0");
            sb.append("&userid=");
            sb.append(jxfUserInfo.getUserid());
            sb.append("&userkey=");
            sb.append(jxfUserInfo.getUserkey());
        }
        return sb.toString();
    }

    public void addUserKeyNoAUID() {
    }

    public MyHttpParams getParams() {
        return this;
    }

    public void addParams(String key, String value) {
        put(key, value);
    }

    public void addParamsMap(Map<String, String> paramsMap) {
        // Adds every entry of the map, passing false as OkGo's replace flag.
        put(paramsMap, false);
    }

    public String toJson() {
        try {
            String s = JsonUtils.toJson(this);
            Logger.i("toJson:" + s);
            return s;
        } catch (Exception e) {
            Logger.e(e, "");
            return "toJson出错";
        }
    }

    public String getParameStr() {
        // Returns "" when no user is logged in; otherwise returns the inherited HttpParams text
        // form.
        if (!UserInfo.isLogin()) {
            return "";
        }
        return toString();
    }
}
