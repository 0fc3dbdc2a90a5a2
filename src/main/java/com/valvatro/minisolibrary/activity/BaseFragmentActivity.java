/*
 * Adds a flag that tells subclasses whether the activity is between onPause and onResume; it is
 * false before the first onResume.
 */
package com.valvatro.minisolibrary.activity;

import com.valvatro.minisolibrary.base.BasePresenter;

/**
 * 承载 Fragment 的 Activity 基类，另记录是否处于 pause 状态
 */
public abstract class BaseFragmentActivity<T extends BasePresenter> extends BaseActivity<T> {

    protected boolean isActivityPause;

    @Override
    protected void onResume() {
        super.onResume();
        isActivityPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityPause = true;
    }
}
