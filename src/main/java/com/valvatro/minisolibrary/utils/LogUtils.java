/*
 * Debug logging through android.util.Log, with a fixed tag when none is given.
 */
package com.valvatro.minisolibrary.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "minisolibrary";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(msg));
    }
}
