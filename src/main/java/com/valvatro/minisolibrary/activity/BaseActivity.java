/*
 * An Activity base with a fixed setup order in onCreate: it sets the subclass layout, binds views
 * with ButterKnife, then gets the presenter and calls its onCreate. onDestroy hides the loading
 * dialog, destroys the presenter (the base presenter cancels its pending requests there) and
 * unregisters EventBus. One ProgressDialog is created lazily and shared by both showLoading
 * overloads.
 */
package com.valvatro.minisolibrary.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.EventBusUtils;

import butterknife.ButterKnife;

/**
 * Activity 基类：设置布局、绑定控件、创建 presenter 并驱动其生命周期，
 * 类中有 @Subscribe 方法时自动注册 EventBus
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    protected T presenter;

    private ProgressDialog mLoadingDialog;

    protected abstract T getPresenter();

    protected abstract int getResLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResLayout());
        // Binding needs the views from setContentView, and the presenter is created after binding,
        // so getPresenter may use bound fields.
        ButterKnife.bind(this);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 放在 onStart，子类在 onCreate 中自行注册的不会重复注册
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        hideLoading();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Runs on every destroy whatever happened in onStart; the helper does nothing for an
        // object that is not registered.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    public void showLoading() {
        // No message, and the user may cancel with the back key.
        showLoading(null, true);
    }

    public void showLoading(String msg, boolean cancelable) {
        // A second call while the dialog is showing only updates its message and cancelable flag.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.setCancelable(cancelable);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
