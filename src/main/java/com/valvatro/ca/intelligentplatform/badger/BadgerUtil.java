/*
 * Sends one broadcast carrying the badge count, this package's name and its launcher activity's
 * class name; any launcher that listens for this action decides how to show the badge.
 */
package com.valvatro.ca.intelligentplatform.badger;

import android.content.Context;
import android.content.Intent;

/**
 * 桌面角标：发出启动器通用的角标广播
 */
public class BadgerUtil {

    public static void addBadger(Context context, int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        // Receivers match the count to an icon by this package name plus this launcher activity
        // class.
        intent.putExtra("badge_count_class_name", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
