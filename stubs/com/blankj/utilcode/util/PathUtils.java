// Stand-in for com.blankj.utilcode.util.PathUtils (blankj utilcode; the served 1.30.7 needs
// androidx): the app's data directory on external storage.
package com.blankj.utilcode.util;

import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    /** /storage/emulated/0/Android/data/&lt;package&gt;, or "" without external storage. */
    public static String getExternalAppDataPath() {
        File cacheDir = Utils.getApp().getExternalCacheDir();
        return cacheDir == null ? "" : cacheDir.getParent();
    }
}
