/*
 * Helpers for notification permission and ringer state. One reports whether notifications are
 * enabled through a two-way callback, one opens this app's system settings page, and one reads the
 * current ringer mode for comparison with SILENT.
 */
package com.valvatro.ca.intelligentplatform.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限与铃声模式
 */
public class NotificationUtil {

    /**
     * Compare this with getRingMode() to detect that the phone is in silent mode.
     */
    public static final int SILENT = AudioManager.RINGER_MODE_SILENT;

    /**
     * Only checks the current state and never opens settings. It calls onOpened when notifications
     * are enabled and onClsed otherwise. The listener must not be null.
     */
    public static void OpenNotificationSetting(Context context, OnNextLitener onNextLitener) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            onNextLitener.onOpened();
        } else {
            onNextLitener.onClsed();
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void goToSet(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a non-Activity context, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int getRingMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode();
    }

    public interface OnNextLitener {
        void onOpened();

        void onClsed();
    }
}
