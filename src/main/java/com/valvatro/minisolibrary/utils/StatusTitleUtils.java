/*
 * Sets the status bar's color and icon shade, or makes the bar transparent with content drawn
 * beneath it. Both work by changing the Activity window's flags and its decor view's system UI
 * visibility.
 */
package com.valvatro.minisolibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public class StatusTitleUtils {

    /**
     * @param color    状态栏颜色
     * @param darkText 状态栏文字、图标是否用深色（浅色背景时）
     */
    public static void setStatuesColor(Activity activity, int color, boolean darkText) {
        Window window = activity.getWindow();
        // The translucent flag would override the color set below, so it is cleared and the window
        // is told to draw the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; every other visibility flag already on
        // the decor view is kept.
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下（看图页面）
     */
    public static void setTransparentImage(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces every system UI flag, so a light status bar set earlier is dropped;
        // LAYOUT_STABLE keeps the content insets steady.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
