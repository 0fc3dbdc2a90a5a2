/*
 * Lazily loaded tab that lists approval log entries in an ApprovalOpinionRecycleView. Its
 * presenter keeps the list between calls. refreshData saves incoming data in the presenter and
 * displays it at once only if the view is already bound. Otherwise the base class's later lazyLoad
 * call reads the saved list and shows it.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter.ApprovalOpinionPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalOpinionRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.List;

public class ApprovalOpinionFragment extends SPLazyBaseFragment<ApprovalOpinionPresenter> {

    /**
     * Filled in by ApprovalOpinionFragment_ViewBinding and cleared again on unbind, so it is null
     * outside that window.
     */
    ApprovalOpinionRecycleView rcy_list;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_approval_opinion;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    protected ApprovalOpinionPresenter getPresenter() {
        return new ApprovalOpinionPresenter();
    }

    @Override
    protected void lazyLoad() {
        // Shows whatever the presenter holds; refreshData calls this again once the view exists.
        rcy_list.refreshData(presenter.getApprovalList());
    }

    public void refreshData(List<ApprovalLogListBean> data) {
        // A null or empty list is dropped, so the previously shown entries stay on screen.
        if (!ListUtils.isEmptyList(data)) {
            presenter.setApprovalList(data);
            // Before binding, rcy_list is null. The data then waits in the presenter until
            // lazyLoad runs.
            if (rcy_list != null) lazyLoad();
        }
    }
}
