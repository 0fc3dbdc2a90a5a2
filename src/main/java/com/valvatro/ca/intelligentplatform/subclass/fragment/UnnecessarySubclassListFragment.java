/*
 * Shows two separately paged lists for action type 0, a temporary one and a future one, each in
 * its own pull-to-refresh layout, together with an action date. Both lists share one
 * FeedbackPagePresenter but page on separate counters. A type code tells which list a request and
 * its result concern: the first load asks for both, the temporary layout's listener for type 2 and
 * the future layout's for type 3. getFeedbackList(boolean, int) hides the headers of empty lists,
 * settles both layouts, redraws only the lists the type names, and on failure undoes that list's
 * page step.
 */
package com.valvatro.ca.intelligentplatform.subclass.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.subclass.iview.IFeedbackPageView;
import com.valvatro.ca.intelligentplatform.subclass.presenter.FeedbackPagePresenter;
import com.valvatro.ca.intelligentplatform.subclass.view.UnnecessarySubclassRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 无需处理商品列表：临时列表与未来列表
 */
public class UnnecessarySubclassListFragment extends SPLazyBaseFragment<FeedbackPagePresenter> implements IFeedbackPageView {
    /**
     * Headers above the two lists; getFeedbackList hides each one whose list is empty.
     */
    TextView temporary_unnecessaryClass_title;
    TextView future_unnecessaryClass_title;

    SmartRefreshLayout refresh_layout;

    UnnecessarySubclassRecycleView rcv_unnecessaryClass;

    SmartRefreshLayout future_refresh_layout;

    UnnecessarySubclassRecycleView rcv_futureUnnecessaryClass;

    TextView tvw_actionDate;

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // The temporary list pages on pageNum, the future list on futurePageNum.
            presenter.setPageNum(presenter.getPageNum() + 1);
            presenter.getFeedbackList(2);
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            presenter.setPageNum(1);

            presenter.getFeedbackList(2);
        }
    };

    private OnRefreshLoadMoreListener onFutureRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // Future paging mirrors the temporary listener but uses futurePageNum and type 3, so
            // pulling on one list never moves the other list's page.
            presenter.setFuturePageNum(presenter.getFuturePageNum() + 1);
            presenter.getFeedbackList(3);
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            presenter.setFuturePageNum(1);

            presenter.getFeedbackList(3);
        }
    };

    @Override
    protected FeedbackPagePresenter getPresenter() {
        return new FeedbackPagePresenter(getActivity(), this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_unnecessary_subclass_list;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanseState) {
        refresh_layout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        future_refresh_layout.setOnRefreshLoadMoreListener(onFutureRefreshLoadMoreListener);
    }

    @Override
    protected void lazyLoad() {
        tvw_actionDate.setText(presenter.getActionDateStr());
        presenter.setActionType(0);
        showLoading();
        // Type 1 asks for both lists at once; if it fails there is no page step to undo, since no
        // counter was changed here.
        presenter.getFeedbackList(1);
    }

    @Override
    public void getFeedbackList(boolean isSuccess, int type) {
        // These empty checks run before isSuccess is tested, so a header is also hidden after a
        // failed load when ListUtils reports its list as empty.
        if (ListUtils.isEmptyList(presenter.getTemperaryUnnecessraryList())) {
            temporary_unnecessaryClass_title.setVisibility(View.GONE);
        }
        if (ListUtils.isEmptyList(presenter.getFutureUnnecessraryList())) {
            future_unnecessaryClass_title.setVisibility(View.GONE);
        }
        // Both refresh layouts are finished, so neither list's spinner is left running.
        hideLoading();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        future_refresh_layout.finishRefresh();
        future_refresh_layout.finishLoadMore();
        if (isSuccess) {
            refresh_layout.setEnableLoadMore(true);
            refresh_layout.setNoMoreData(false);
            // Each layout takes its own list's last-page flag.
            if (presenter.isLastPage()) {
                refresh_layout.setNoMoreData(true);
            }
            // The future layout's flag is assigned directly, which clears or sets it in one step;
            // a result of any type updates the load-more state of both layouts.
            future_refresh_layout.setEnableLoadMore(true);
            future_refresh_layout.setNoMoreData(presenter.isFutureLastPage());
            // 1: 两个列表, 2: 临时列表, 3: 未来列表
            // The presenter holds every page loaded so far, so the rows are replaced by that whole
            // list; appending it would repeat the earlier pages.
            if(type == 1) {
                rcv_unnecessaryClass.refreshData(presenter.getTemperaryUnnecessraryList());
                rcv_futureUnnecessaryClass.refreshData(presenter.getFutureUnnecessraryList());
            }
            else if(type == 2){
                rcv_unnecessaryClass.refreshData(presenter.getTemperaryUnnecessraryList());
            }
            else if(type == 3){
                rcv_futureUnnecessaryClass.refreshData(presenter.getFutureUnnecessraryList());
            }
        } else if (type == 2 && presenter.getPageNum() > 1) {
            presenter.setPageNum(presenter.getPageNum() - 1);
        } else if (type == 3 && presenter.getFuturePageNum() > 1) {
            presenter.setFuturePageNum(presenter.getFuturePageNum() - 1);
        }
    }
}
