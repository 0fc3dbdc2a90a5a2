// Stand-in for com.blankj.utilcode.util.GsonUtils (blankj utilcode; the served 1.30.7 needs
// androidx): JSON through one shared Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class GsonUtils {
    /**
     * A plain Gson here drops null fields and escapes HTML characters, unlike utilcode's, which
     * keeps nulls and skips escaping.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** The type List&lt;type&gt;. */
    public static Type getListType(Type type) {
        return TypeToken.getParameterized(List.class, type).getType();
    }
}
