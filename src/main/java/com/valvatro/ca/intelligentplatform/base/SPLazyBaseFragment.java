/*
 * Fragment base that calls lazyLoad once the activity is created and the fragment is visible,
 * whichever comes last. Visibility comes from setUserVisibleHint or onHiddenChanged, or from
 * onResume if neither has given a hint. Both flags are cleared after loading, so another load
 * needs a new onActivityCreated.
 */
package com.valvatro.ca.intelligentplatform.base;

import android.os.Bundle;
import android.util.Log;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.fragment.BaseFragment;

public abstract class SPLazyBaseFragment<T extends BasePresenter> extends BaseFragment<T> {
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    /**
     * Set once a visibility hint arrives; after that, onResume no longer assumes the fragment is
     * visible.
     */
    protected boolean isGoToUserVisibleHint;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        isViewInitiated = true;
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        isGoToUserVisibleHint = true;
        Log.d(this.getClass().getName(), "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser) {
            isCanLoadData();
        }
    }

    /**
     * 显示隐藏
     */
    @Override
    public void onHiddenChanged(boolean isGone) {

        super.onHiddenChanged(isGone);
        isVisibleToUser = !isGone;
        // Only hiding marks the hint as given; showing again does not.
        if (isGone) isGoToUserVisibleHint = true;
        Log.d(this.getClass().getName(), "onHiddenChanged: " + isGone);

        if (isVisibleToUser) {
            isCanLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // For example, a fragment added without a pager: onActivityCreated finds isVisibleToUser
        // false and returns, then onResume sets it true and lazyLoad runs. An earlier
        // setUserVisibleHint call prevents this.
        if (!isGoToUserVisibleHint) {
            isVisibleToUser = true;
        }
        Log.d(this.getClass().getName(), "onResume: " + true);
        isCanLoadData();
    }

    private void isCanLoadData() {

        if (!isViewInitiated || !isVisibleToUser) {
            return;
        }
        Log.d(this.getClass().getName(), " lazyLoad data");
        lazyLoad();
        isViewInitiated = false;
        isVisibleToUser = false;
    }

    protected abstract void lazyLoad();

}
