/*
 * Reads and writes values in private SharedPreferences files named by the caller, opened through
 * the application returned by getApp on every call. Strings and booleans are stored directly.
 * Lists and objects are turned into JSON by GsonUtil and stored as strings, so getList and
 * getObject read back what setList and setObject wrote. Writes use apply, so they land in memory
 * at once and reach disk in the background.
 */
package com.valvatro.minisolibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.valvatro.minisolibrary.MinisoLib;

import java.util.List;

/**
 * SharedPreferences 读写，fileName 为文件名；对象与列表以 Gson 的 JSON 保存
 */
public class SharedPreferUtil {

    /**
     * Called afresh by every method; the system hands back the same instance for the same file
     * name.
     */
    private static SharedPreferences sp(String fileName) {
        return MinisoLib.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getString(String fileName, String key) {
        // A missing key reads as an empty string, never null.
        return sp(fileName).getString(key, "");
    }

    public static void setString(String fileName, String key, String value) {
        sp(fileName).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String fileName, String key) {
        return sp(fileName).getBoolean(key, false);
    }

    public static void setBoolean(String fileName, String key, boolean value) {
        sp(fileName).edit().putBoolean(key, value).apply();
    }

    /**
     * 没有保存或保存的是空列表时返回 null
     */
    public static <T> List<T> getList(String fileName, String key, Class<T> clazz) {
        // A null default tells an absent key apart from a stored value.
        String json = sp(fileName).getString(key, null);
        if (json == null) {
            return null;
        }
        // TypeToken builds List<clazz> at run time, so elements come back as clazz rather than as
        // Gson's generic maps.
        List<T> list = GsonUtil.GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        // A stored "[]" and a stored "null" (written by setList(null)) both give null here, not an
        // empty list.
        return ListUtils.isEmptyList(list) ? null : list;
    }

    /**
     * Serialized from the list's runtime contents; read it back with getList and the matching
     * element class.
     */
    public static void setList(String fileName, String key, List list) {
        setString(fileName, key, GsonUtil.getJson(list));
    }

    public static <T> T getObject(String fileName, String key, Class<T> clazz) {
        String json = sp(fileName).getString(key, null);
        // A value written by setObject(null) is the text "null", which Gson parses back to null.
        return json == null ? null : GsonUtil.GSON.fromJson(json, clazz);
    }

    public static void setObject(String fileName, String key, Object object) {
        setString(fileName, key, GsonUtil.getJson(object));
    }

    public static void removeKey(String fileName, String key) {
        sp(fileName).edit().remove(key).apply();
    }
}
