// Stand-in for com.blankj.utilcode.util.StringUtils (blankj utilcode; the served 1.30.7 needs
// androidx): string resources of the app.
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static String getString(int id) {
        return Utils.getApp().getString(id);
    }
}
