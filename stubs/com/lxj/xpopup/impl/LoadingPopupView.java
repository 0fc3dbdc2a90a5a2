// Stand-in for XPopup 1.x (com.lxj:xpopup): a centred spinner with a title line.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private TextView tvTitle;
    private String title;

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createImplView(ViewGroup container) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(getContext()));
        tvTitle = new TextView(getContext());
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setPadding(padding, 0, 0, 0);
        layout.addView(tvTitle);
        return layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setTitle(title);
    }

    public LoadingPopupView setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
        }
        return this;
    }
}
