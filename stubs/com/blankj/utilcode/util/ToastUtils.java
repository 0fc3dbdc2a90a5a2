// Stand-in for com.blankj.utilcode.util.ToastUtils (blankj utilcode; the served 1.30.7 needs
// androidx): short toasts, shown on the main thread from any thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(int resId) {
        showShort(StringUtils.getString(resId));
    }

    public static void showShort(final CharSequence text) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // Each call makes a new toast and leaves the last one showing, unlike utilcode,
                // which cancels the toast still shown.
                Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
