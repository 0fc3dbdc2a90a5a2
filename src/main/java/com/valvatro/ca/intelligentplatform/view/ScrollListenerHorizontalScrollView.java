/*
 * A HorizontalScrollView that forwards every scroll offset change to one optional listener. It
 * passes itself as the source view, so one handler can tell several scroll views apart and move
 * the others to match, as when a header and body scroll together.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 可监听横向滚动的 HorizontalScrollView，用于表头与表体联动
 */
public class ScrollListenerHorizontalScrollView extends HorizontalScrollView {
    private ScrollChangeListener listener;

    public ScrollListenerHorizontalScrollView(Context context) {
        super(context);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first, so its own scroll handling is done before the listener reacts.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // The arguments are passed on unchanged from the framework's onScrollChanged.
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollChangeListener {
        void onScrollChanged(View v, int l, int t, int oldl, int oldt);
    }
}
