/*
 * Derives a pale background colour from a colour string.
 */
package com.valvatro.ca.intelligentplatform.utils;

import android.graphics.Color;

/**
 * 货架颜色
 */
public class ShelfColorConfig {

    /**
     * 文字颜色对应的浅色背景（20% 透明度）
     */
    public static int getDefaultBg(String color) {
        // Keeps the RGB bits and forces alpha to 0x33 (51/255, about 20%), so "#FF0000" gives
        // 0x33FF0000.
        return (Color.parseColor(color) & 0x00FFFFFF) | 0x33000000;
    }
}
