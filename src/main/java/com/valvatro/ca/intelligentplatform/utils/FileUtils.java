/*
 * Small file helpers: convert a path to a file Uri, get a directory under external storage, and
 * return a file's length scaled to B, KB or MB.
 */
package com.valvatro.ca.intelligentplatform.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    public static Uri file2Uri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * 外置存储下的目录（不存在则创建），以 "/" 结尾
     */
    public static String getSavePath(String relDir) {
        // Resolves relDir against the external storage root and creates any missing directories
        // before returning the path.
        File dir = new File(Environment.getExternalStorageDirectory(), relDir);
        dir.mkdirs();
        return dir.getPath() + "/";
    }

    /**
     * 文件大小，unit：1 B，2 KB，3 MB
     */
    public static double fileSize(File file, int unit) {
        double size = file.length();
        // Divides by 1024 once for each step above bytes. Unit 3 on a file of 2,097,152 bytes
        // gives 2048 and then 2.0. A unit of 1 or less returns bytes.
        for (int i = 1; i < unit; i++) {
            size /= 1024;
        }
        return size;
    }
}
