/*
 * Shows a small, semi-transparent "DEBUG" label whose taps all go to one shared static listener.
 * The listener is read at click time, so a listener set after the view exists still receives the
 * taps.
 */
package com.dalmevia.debuglibrary;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * <p>调试悬浮按钮，点击交给 {@link DebugConfig#setOnClickFloatListener} 设置的监听</p>
 */
public class ControlView extends TextView {

    /**
     * While this is null, taps do nothing, and DebugLib adds no label to any page.
     */
    public static View.OnClickListener sOnClickListener;

    public ControlView(Context context) {
        super(context);
        setText("DEBUG");
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setPadding(16, 8, 16, 8);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sOnClickListener != null) {
                    sOnClickListener.onClick(v);
                }
            }
        });
    }
}
