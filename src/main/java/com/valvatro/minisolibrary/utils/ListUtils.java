/*
 * One null-safe emptiness check for any Collection, used by SharedPreferUtil.getList.
 */
package com.valvatro.minisolibrary.utils;

import java.util.Collection;

public class ListUtils {

    /**
     * null 或没有元素
     */
    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
