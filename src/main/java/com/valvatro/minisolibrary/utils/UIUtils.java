/*
 * Hides the soft keyboard. When called from an Activity's touch dispatch, it also hides the
 * keyboard whenever a press lands outside the focused text field.
 */
package com.valvatro.minisolibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class UIUtils {

    public static void hideSoftInput(View view) {
        // Any view in the keyboard's window works, since only its window token is used.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 在 dispatchTouchEvent 中调用：按下点在当前输入框之外时收起键盘并清除输入框焦点
     *
     * @param view 用于收起键盘的同窗口控件
     */
    public static void keyBoardDispatchEvent(Activity activity, MotionEvent ev, View view) {
        View focus = activity.getCurrentFocus();
        // instanceof also rejects a null focus, so nothing happens when no view has focus.
        if (ev.getAction() != MotionEvent.ACTION_DOWN || !(focus instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        focus.getGlobalVisibleRect(rect);
        // Raw screen coordinates are compared with the field's visible rect in global coordinates;
        // a press inside the field keeps the keyboard open.
        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            hideSoftInput(view);
            focus.clearFocus();
        }
    }
}
