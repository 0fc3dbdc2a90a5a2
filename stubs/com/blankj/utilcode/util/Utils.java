// Stand-in for com.blankj.utilcode.util.Utils (blankj utilcode; the served 1.30.7 needs androidx):
// hands the running Application to the other utils, which need a context.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private Utils() {
    }

    /** The Application of the running process, asked from the framework each time. */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
