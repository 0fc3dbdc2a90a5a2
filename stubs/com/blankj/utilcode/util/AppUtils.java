// Stand-in for com.blankj.utilcode.util.AppUtils (blankj utilcode; the served 1.30.7 needs
// androidx): reads the installed version code and opens the system installer for a downloaded
// APK. From Android 7 on the file goes out through the FileProvider "<package>.utilcode.provider"
// (res/xml/util_code_provider_paths.xml).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class AppUtils {
    private AppUtils() {
    }

    public static int getAppVersionCode() {
        Context context = Utils.getApp();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static void installApp(String filePath) {
        Context context = Utils.getApp();
        // A path with no file behind it is not checked here, so the installer is still started,
        // unlike utilcode, which starts nothing when the file does not exist.
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".utilcode.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
