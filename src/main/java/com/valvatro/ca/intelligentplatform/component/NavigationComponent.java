/*
 * Starts activities from whatever Context it was given, adding new-task flags when that Context is
 * not an Activity. It also shares a file through the system chooser using a content URI.
 */
package com.valvatro.ca.intelligentplatform.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 页面跳转；非 Activity 的 Context 以新任务启动
 */
public class NavigationComponent {

    private Context context;

    public NavigationComponent(Context context) {
        this.context = context;
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Outside an Activity, startActivity needs NEW_TASK. CLEAR_TASK also finishes the
        // activities already in that task, so the target becomes the task's only entry.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 通过系统分享发送文件
     */
    public static void shareFile(Activity activity, String path) {
        // The authority must match a FileProvider declared in the manifest, and the path must lie
        // under one of its configured roots, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".utilcode.provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
