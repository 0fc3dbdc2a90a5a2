/*
 * FragmentActivity counterpart of the toolbar base. onCreate sets the status bar to color_white on
 * Android 6.0 and up and shows getTitleName in the title view if present. The back button finishes
 * the activity unless setView_back_onClick replaces its listener.
 */
package com.valvatro.ca.intelligentplatform.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

/**
 * 带toolbar的FragmentActivity，提供toolbar上标题，返回按钮设置
 */

public abstract class SPToolbarBaseFragmentActivity<T extends BasePresenter> extends BaseFragmentActivity<T> {

    protected ImageView view_back;
    protected TextView tvw_title;

    /**
     * 获取title栏中间的名称
     */
    public abstract String getTitleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //白色背景
            StatusTitleUtils.setStatuesColor(this, color_white, true);
        }
        if (tvw_title != null) {
            tvw_title.setText(getTitleName());
        }
    }

    /**
     * Package-private so SPToolbarBaseFragmentActivity_ViewBinding can store the resolved white
     * color here; until then it holds 0.
     */
    int color_white;

    protected void view_back_OnClick() {
        finish();
    }

    protected void setView_back_onClick(View.OnClickListener onClickListener) {
        if (view_back != null) {
            view_back.setOnClickListener(onClickListener);
        }
    }
}
