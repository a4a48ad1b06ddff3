/*
 * Wraps a server response: a generic payload plus status, code and message fields. fromJson builds
 * the type Results<type> at runtime with an anonymous ParameterizedType, so JsonUtils can
 * deserialize data as the given class. Any parsing failure is logged and turned into a null
 * result. getMessage prefers StatusMessage over msg, and isStatus decides success.
 */
package com.veltatec.jxfrider.bean;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import android.text.TextUtils;
import com.veltatec.jxfrider.utils.JsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class Results<T> {
    public String code ;

    /**
     * Gson fills data from either a "BackData" or a "data" key.
     */
    @SerializedName(alternate = "data", value = "BackData")
    public T data;

    private String Status;

    private String msg;

    private String StatusMessage;

    /**
     * For example, type = UserInfo.class parses the JSON as Results<UserInfo>. Callers must handle
     * a null return.
     */
    public static Results fromJson(String json, Type type) {
        Results results = null;
        ParameterizedType type1 = type(Results.class,type);
        try {
            results = JsonUtils.fromJsonWithList(json, type1);
        } catch (Exception e) {
            Log.e("Results", e.getMessage());
            results = null;
        }
        return results;
    }

    static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }

    public String getMessage(){
        // String concatenation turns a null into the text "null". With StatusMessage empty and msg
        // null, this returns "null".
        return TextUtils.isEmpty(StatusMessage)?(""+msg):(""+StatusMessage);
    }

    public boolean isStatus(){
        // Either condition alone counts as success.
        return "true".equals(Status) || "0".equals(code);
    }

    @Override
    public String toString() {
        return "Results{" +
                "status='" + Status + '\'' +
                ", StatusMessage='" + StatusMessage + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }
}
