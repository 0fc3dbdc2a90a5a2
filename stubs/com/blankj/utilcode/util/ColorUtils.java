// Stand-in for com.blankj.utilcode.util.ColorUtils (blankj utilcode; the served 1.30.7 needs
// androidx): colour resources of the app.
package com.blankj.utilcode.util;

import android.support.v4.content.ContextCompat;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }
}
