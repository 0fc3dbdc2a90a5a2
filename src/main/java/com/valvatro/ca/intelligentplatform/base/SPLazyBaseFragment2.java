/*
 * Fragment base whose lazyLoad runs on the first onHiddenChanged call, shown or hidden, after
 * setAllowLoadData(true). Calls made before that do not use up the first load.
 */
package com.valvatro.ca.intelligentplatform.base;

import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.fragment.BaseFragment;

/**
 * Fragment 懒加载
 * 允许加载后，首次onHiddenChanged时执行一次lazyLoad。
 */

public abstract class SPLazyBaseFragment2<T extends BasePresenter> extends BaseFragment<T> {

    private boolean allowLoadData = false;

    private boolean isFirstLoad = true;
    protected boolean isInitShow = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isFirstLoad && allowLoadData) {
            isFirstLoad = false;
            // Stays true after the first load, so subclasses can tell that it has happened.
            isInitShow = true;
            lazyLoad();
        }
    }

    public void setAllowLoadData(boolean allowLoadData) {
        this.allowLoadData = allowLoadData;
    }

    /**
     * 是否已加入宿主（宿主切换时只显示已加入的）
     */
    private boolean isAddFragment;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public void setAddFragment(boolean addFragment) {
        isAddFragment = addFragment;
    }

    public boolean getAddFragment() {
        return isAddFragment;
    }

    protected abstract void lazyLoad();

}
