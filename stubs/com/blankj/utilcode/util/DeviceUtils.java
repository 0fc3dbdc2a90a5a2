// Stand-in for com.blankj.utilcode.util.DeviceUtils (blankj utilcode; the served 1.30.7 needs
// androidx): the device model name.
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getModel() {
        // Spaces inside the model name are kept here, unlike utilcode, which strips all
        // whitespace.
        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }
}
