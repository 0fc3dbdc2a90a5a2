/*
 * Activity base with a toolbar. onCreate paints the status bar with cl_white on Android 6.0 and
 * up, then shows getTitleName in the title view when there is one. The back button finishes the
 * activity unless setView_back_onClick installs another listener.
 */
package com.valvatro.ca.intelligentplatform.base;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;

/**
 * 带toolbar的Activity，提供toolbar上标题，返回按钮设置
 */

public abstract class SPToolbarBaseActivity<T extends BasePresenter> extends BaseActivity<T> {

    protected ImageView view_back;
    protected TextView tvw_title;
    protected View view_line;
    protected ConstraintLayout clt_title_bg;

    /**
     * 获取title栏中间的名称
     */
    public abstract String getTitleName();

    /**
     * Resolved color values written by SPToolbarBaseActivity_ViewBinding, not resource ids;
     * onCreate reads cl_white.
     */
    protected int cl_white;
    protected int cl_transparent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //白色背景
            StatusTitleUtils.setStatuesColor(this, cl_white, true);
        }
        if (tvw_title != null) {
            tvw_title.setText(getTitleName());
        }
    }

    protected void view_back_OnClick() {
        finish();
    }

    protected void setView_back_onClick(View.OnClickListener onClickListener) {
        // Replaces the listener set by the view binding, so view_back_OnClick is no longer called;
        // does nothing while view_back is unset.
        if (view_back != null) {
            view_back.setOnClickListener(onClickListener);
        }
    }
}
