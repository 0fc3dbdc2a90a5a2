// Stand-in for com.blankj.utilcode.util.SizeUtils (blankj utilcode; the served 1.30.7 needs
// androidx): dp to pixels.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
