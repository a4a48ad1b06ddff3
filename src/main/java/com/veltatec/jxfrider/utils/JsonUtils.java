/*
 * Converts between JSON text and objects with Gson. fromJson, fromJsonPlain and toJson use default
 * Gson settings. fromJsonWithList registers a List adapter: a JSON array becomes a list whose
 * elements are each parsed as the declared element type, and any other JSON value found where a
 * List is declared becomes an empty list instead of a parse error.
 */
package com.veltatec.jxfrider.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared instance, created on first use by fromJson and reused after that; the other methods
 * build a fresh Gson on every call.
 */
public class JsonUtils
{
    public static Gson gson;

    /**
     * type must carry its generic arguments, for example one taken from a TypeToken, so the List
     * adapter can read the element type of each list field.
     */
    public static <T> T fromJsonWithList(String json, Type type) {
        return createListGson().fromJson(json, type);
    }

    /**
     * json转换成成对象
     */
    public static <T> T fromJson(String json, Class<T> cl)
    {
        if (gson == null)
        {
            gson = new Gson();
        }

        return gson.fromJson(json, cl);

    }

    public static <T> T fromJsonPlain(String json, Type type) {
        return createGson().fromJson(json, type);
    }


    private static Gson createListGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // 　注册
        gsonBuilder
                .registerTypeHierarchyAdapter(List.class, new JsonDeserializer<List<?>>() {
                    @Override
                    public List<?> deserialize(JsonElement json, Type typeOfT,
                                               JsonDeserializationContext context)
                            throws JsonParseException {

                        // For example, a List<Item> field given "" or {} yields an empty list,
                        // while [a, b] yields two elements, each parsed as Item.
                        if (json.isJsonArray()) {
                            JsonArray jsonArray = json.getAsJsonArray();
                            // typeOfT must be parameterized; a raw List type makes this cast throw
                            // ClassCastException.
                            Type itemType = ((ParameterizedType) typeOfT)
                                    .getActualTypeArguments()[0];

                            List list = new ArrayList<Object>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                Object item = context.deserialize(
                                        jsonArray.get(i), itemType);
                                list.add(item);
                            }
                            return list;
                        } else {
                            // The returned list is immutable, so code that later adds to such a
                            // field gets UnsupportedOperationException.
                            return Collections.emptyList();
                        }
                    }
                });
        return gsonBuilder.create();

    }


    /**
     * 返回Gson
     */
    public static Gson createGson() {
        return new GsonBuilder().create();
    }

    /**
     * 对象转换成json
     */
    public static String toJson(Object object)
    {
        return createGson().toJson(object);
    }
}
