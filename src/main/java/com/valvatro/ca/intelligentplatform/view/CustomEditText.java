/*
 * An AppCompatEditText whose touch handling can be switched off at run time. While editing is
 * disallowed, touches are not consumed, so the parent can handle the tap instead.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可设置是否允许编辑的输入框；不可编辑时不响应触摸，点击交给父布局
 */
public class CustomEditText extends AppCompatEditText {
    private boolean isAllowEdit = true;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAllowEdit(boolean allowEdit) {
        // Takes effect from the next touch event. Text set from code is not affected.
        isAllowEdit = allowEdit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When editing is disallowed, super never sees the touch, so the field gets no cursor,
        // focus or keyboard from it. Returning false also passes the touch up to the parent.
        return isAllowEdit && super.onTouchEvent(event);
    }
}
