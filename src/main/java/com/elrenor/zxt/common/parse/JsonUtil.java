/*
 * Thin wrappers over one shared Gson instance that turn objects into JSON text and back. Each
 * method catches any RuntimeException Gson throws, such as one for malformed input, logs it and
 * returns null instead. Callers must therefore treat null as failure.
 */
package com.elrenor.zxt.common.parse;

import com.google.gson.Gson;
import com.elrenor.zxt.common.log.LogUtils;

import java.lang.reflect.Type;

/**
 * Json工具
 *
 */

public class JsonUtil {

    private static final String TAG = JsonUtil.class.getSimpleName();

    private static final Gson GSON = new Gson();

    public static String encode(Object object) {
        String json = null;
        try {
            json = GSON.toJson(object);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, e);
        }
        return json;
    }

    public static <T> T decode(String json, Class<T> clazz) {
        T object = null;
        try {
            object = GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, e);
        }
        return object;
    }

    public static <T> T decode(String json, Type type) {
        T object = null;
        try {
            object = GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, e);
        }
        return object;
    }

    /**
     * Converts an object to another type by round-tripping it through JSON, for example a decoded
     * map into a model class, with fields matched by name.
     */
    public static <T> T decode(Object object, Type type) {
        T result = null;
        try {
            String json = GSON.toJson(object);
            result = GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, e);
        }
        return result;
    }
}
