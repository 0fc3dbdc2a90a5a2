/*
 * A NestedScrollView whose height can be capped at run time. When a maximum is set, the scroll
 * view measures itself no taller than that value.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 可限制最大高度的NestedScrollView
 */
public class CustomNestedScrollView extends NestedScrollView {
    private int maxHeight;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Triggers a new measure so the new cap applies right away.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // Replaces the parent's height spec with AT_MOST maxHeight. A cap of 600 limits the
            // view to 600 even when the parent offers 800 exactly. A maximum of 0 or less, the
            // default, leaves the parent's spec unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
