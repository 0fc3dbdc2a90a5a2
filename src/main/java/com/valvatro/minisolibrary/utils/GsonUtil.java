/*
 * Holds one shared Gson instance, package-visible so SharedPreferUtil parses with it too.
 */
package com.valvatro.minisolibrary.utils;

import com.google.gson.Gson;

public class GsonUtil {

    static final Gson GSON = new Gson();

    public static String getJson(Object object) {
        return GSON.toJson(object);
    }
}
