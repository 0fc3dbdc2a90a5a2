/*
 * A Fragment base in which the presenter lives from onCreate to onDestroy. Views are inflated and
 * bound in onCreateView and unbound in onDestroyView, so the presenter outlives a recreated view
 * hierarchy. After binding, onFragmentCreateView lets subclasses set up the views before the root
 * is returned. EventBus registration and unregistration run in onStart and onDestroy, and loading
 * dialogs are handed to the host activity.
 */
package com.valvatro.minisolibrary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：onCreate 中创建 presenter，onCreateView 中加载布局并绑定控件，
 * 类中有 @Subscribe 方法时自动注册 EventBus
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    protected T presenter;

    private Unbinder mUnbinder;

    protected abstract T getPresenter();

    protected abstract int getResLayout();

    protected abstract void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getResLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Called after binding, so bound fields are ready; it gets the inflater arguments, not the
        // root view.
        onFragmentCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; the helper skips an object that is already registered, so a
        // fragment started several times is registered once.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 子类重写 onCreateView 未调用 super 时没有 unbinder
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Unregistering in onDestroy rather than onStop means events still arrive while the
        // fragment is stopped.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    public void showLoading() {
        // Does nothing when the fragment is detached or when the host activity does not extend
        // BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
