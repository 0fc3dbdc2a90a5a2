/*
 * Converts between dp, sp and pixels with the system display metrics, rounding to the nearest int.
 * It also reads the full physical screen size through the WindowManager.
 */
package com.valvatro.minisolibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 尺寸换算与屏幕尺寸
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest int: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        // Resources.getSystem gives system-wide metrics, so these conversions ignore any
        // configuration overrides made for the app.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 屏幕真实宽度（含导航栏等装饰）
     */
    public static int getScreenRealWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getScreenRealHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the area behind the system bars, which getMetrics leaves out.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
