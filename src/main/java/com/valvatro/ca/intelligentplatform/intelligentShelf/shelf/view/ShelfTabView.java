/*
 * Two-button tab switch: tapping the left or right text selects tab 0 or 1. The chosen side gets a
 * red rounded background with white text, the other side's background is cleared, the choice is
 * remembered and ViewTabListener is notified. Each constructor inflates view_shelf_tab into this
 * FrameLayout and binds fields and clicks, so the chained setters work right after construction.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.ca.intelligentplatform.R;

public class ShelfTabView extends FrameLayout {
    @BindView(R.id.tvw_left)
    TextView tvw_left;
    @BindView(R.id.tvw_right)
    TextView tvw_right;
    @BindDrawable(R.drawable.shape_bg_cc2821_left_tb_radius_3)
    Drawable shape_bg_cc2821_left_tb_radius_3;
    @BindDrawable(R.drawable.shape_bg_cc2821_right_tb_radius_3)
    Drawable shape_bg_cc2821_right_tb_radius_3;
    @BindColor(R.color.cl_333333)
    int cl_333333;
    @BindColor(R.color.cl_red)
    int cl_red;
    @BindColor(R.color.white)
    int cl_white;
    /**
     * Last value passed to changeTab; it is 0 until the first call, and no tab is styled before
     * then.
     */
    private int position;
    private ViewTabListener viewTabListener;

    public ShelfTabView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ShelfTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShelfTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, which looks up the views among the inflated
     * children and throws if a required one is missing.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_shelf_tab, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvw_left)
    public void tvw_left_onClic() {
        changeTab(0);
    }

    @OnClick(R.id.tvw_right)
    public void tvw_right_onClic() {
        changeTab(1);
    }

    /**
     * Any value other than 0 selects the right side; for example, changeTab(3) styles the right
     * tab and stores 3 in position. The listener fires on every call, including calls from code
     * and taps on the tab already selected.
     */
    public void changeTab(int tab) {
        position = tab;
        if (tab == 0) {
            tvw_left.setTextColor(cl_white);
            tvw_left.setBackground(shape_bg_cc2821_left_tb_radius_3);

            tvw_right.setTextColor(cl_333333);
            tvw_right.setBackground(null);
        } else {
            tvw_left.setTextColor(cl_333333);
            tvw_left.setBackground(null);

            tvw_right.setTextColor(cl_white);
            tvw_right.setBackground(shape_bg_cc2821_right_tb_radius_3);
        }

        if (viewTabListener != null) {
            viewTabListener.tabChange(tab);
        }
    }

    /**
     * The size goes through TextView.setTextSize(float), so it is in scaled pixels.
     */
    public ShelfTabView setTabTextSize(int size) {
        tvw_left.setTextSize(size);
        tvw_right.setTextSize(size);
        return this;
    }

    @SuppressLint("ResourceAsColor")
    public ShelfTabView setLeftCon(String content) {
        tvw_left.setText(content);
        return this;
    }

    public ShelfTabView setRightCon(String content) {
        tvw_right.setText(content);
        return this;
    }

    public int getPosition() {
        return position;
    }

    public void setViewTabListener(ViewTabListener viewTabListener) {
        this.viewTabListener = viewTabListener;
    }

    public interface ViewTabListener {
        void tabChange(int tab);
    }
}
