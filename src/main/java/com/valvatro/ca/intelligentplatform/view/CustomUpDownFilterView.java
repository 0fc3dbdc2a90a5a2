/*
 * Shows a sort direction with one arrow image: state -1 is the grey arrow and any other state is
 * the red arrow. Only state 0 turns it half a turn to point up. The last state is kept for callers
 * to read back.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valvatro.ca.intelligentplatform.R;

/**
 * 排序方向图标：-1 未排序（灰色向下），0 升序（红色向上），1 降序（红色向下）
 */
public class CustomUpDownFilterView extends android.support.v7.widget.AppCompatImageView {
    private int filterType = -1;

    public CustomUpDownFilterView(Context context) {
        this(context, null);
    }

    public CustomUpDownFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpOrDown(-1);
    }

    public void setUpOrDown(int filterType) {
        this.filterType = filterType;
        setImageResource(filterType == -1 ? R.drawable.ic_filter_down_grey : R.drawable.ic_filter_down_red);
        // Only 0 rotates; -1, 1 and any other value leave the arrow at 0 degrees, so an unknown
        // value shows as a red downward arrow.
        setRotation(filterType == 0 ? 180 : 0);
    }

    public int getFilterType() {
        return filterType;
    }
}
