/*
 * Shows a short toast through the application Context, so callers need no Activity.
 */
package com.valvatro.minisolibrary.utils;

import android.widget.Toast;

import com.valvatro.minisolibrary.MinisoLib;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(MinisoLib.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
