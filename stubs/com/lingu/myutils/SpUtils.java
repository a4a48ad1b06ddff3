// Stand-in for com.lingu.myutils.SpUtils (not served by any registry): values in the
// SharedPreferences file "config"; a Parcelable is kept as its Parcel bytes (Base64), a map as
// JSON (Gson).
package com.lingu.myutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class SpUtils {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /** 保存 value.writeToParcel 写出的字节；value 为 null 时删除 key */
    public static void putParcelable(Context context, String key, Parcelable value) {
        if (value == null) {
            getPrefs(context).edit().remove(key).apply();
            return;
        }
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        String data = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        parcel.recycle();
        getPrefs(context).edit().putString(key, data).apply();
    }

    /** putParcelable 存下的 Parcel，读位置在 0；没有时为 null */
    public static Parcel getParcel(Context context, String key) {
        String data = getPrefs(context).getString(key, null);
        if (data == null) {
            return null;
        }
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }

    /** 以 JSON 保存，getObject 读回 */
    public static void putMap(Context context, String key, Map<String, String> map) {
        getPrefs(context).edit().putString(key, new Gson().toJson(map)).apply();
    }

    /** putMap 存下的 Map&lt;String, String&gt;；没有时为 null */
    public static Object getObject(Context context, String key) {
        String json = getPrefs(context).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
    }
}
