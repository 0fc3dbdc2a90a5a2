/*
 * Watches the decor view's visible frame on every global layout and reports keyboard show or hide
 * with the height change in pixels. The first layout only records a baseline. Later changes above
 * 200px fire the listener and become the new baseline.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 监听软键盘显示/隐藏：根布局可见高度变化超过200px视为键盘弹出或收起
 */
public class SoftKeyBoardHandle {
    private View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardHandle(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // Zero means there is no baseline yet, so the first pass stores the height and reports
            // nothing.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // With a baseline of 1920, the keyboard opening to 1100 gives 820 > 200, so
            // keyBoardShow(820) fires and the baseline becomes 1100. Shifts of 200 or less keep
            // the old baseline.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (listener != null) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                if (listener != null) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
