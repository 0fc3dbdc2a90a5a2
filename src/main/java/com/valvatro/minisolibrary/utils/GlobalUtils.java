/*
 * Reads the application's label from its ApplicationInfo through the PackageManager and returns it
 * as a plain String.
 */
package com.valvatro.minisolibrary.utils;

import android.content.Context;

public class GlobalUtils {

    /**
     * 应用名称（application 的 label）
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
