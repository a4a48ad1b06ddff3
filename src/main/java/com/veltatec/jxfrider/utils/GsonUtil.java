/*
 * Parses JSON from a JsonReader into a given Type through one shared Gson instance, which the
 * nested holder class creates on first use through class initialization.
 */
package com.veltatec.jxfrider.utils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public class GsonUtil {

    private static Gson getGson() {
        return GsonUtil.GsonHolder.gson;
    }



    public static <T> T fromJson(JsonReader json, Type type) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(json, type);

    }


    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

}
