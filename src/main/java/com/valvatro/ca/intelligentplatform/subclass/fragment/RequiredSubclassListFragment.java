/*
 * Shows a paged, pull-to-refresh list for action type 1 along with an action date, and does all
 * loading through a FeedbackPagePresenter. Pulling down resets the presenter's page number to 1,
 * and pulling up adds one to it; both then request with type 0. getFeedbackList(boolean, int)
 * settles the refresh layout, redraws the rows on success and undoes the page step on failure.
 */
package com.valvatro.ca.intelligentplatform.subclass.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.subclass.iview.IFeedbackPageView;
import com.valvatro.ca.intelligentplatform.subclass.presenter.FeedbackPagePresenter;
import com.valvatro.ca.intelligentplatform.subclass.view.RequiredSubclassRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 需处理商品列表
 */
public class RequiredSubclassListFragment extends SPLazyBaseFragment<FeedbackPagePresenter> implements IFeedbackPageView {
	SmartRefreshLayout refresh_layout;
	RequiredSubclassRecycleView rvw_requiredClass;
	TextView tvw_actionDate;

	private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
		@Override
		public void onLoadMore(RefreshLayout refreshlayout) {
			// The page number moves forward before the request is made, so a failed load has to
			// step it back (see the else branch in getFeedbackList).
			presenter.setPageNum(presenter.getPageNum() + 1);
			presenter.getFeedbackList(0);
		}

		@Override
		public void onRefresh(RefreshLayout refreshlayout) {
			presenter.setPageNum(1);
			presenter.getFeedbackList(0);
		}
	};

	@Override
	protected FeedbackPagePresenter getPresenter() {
		return new FeedbackPagePresenter(getActivity(), this);
	}

	@Override
	protected int getResLayout() {
		return R.layout.fragment_required_subclass_list;
	}

	@Override
	protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanseState) {
		refresh_layout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
	}

	@Override
	protected void lazyLoad() {
		tvw_actionDate.setText(presenter.getActionDateStr());
		// Action type 1 is set before the first request is issued, and the loading indicator shown
		// next is hidden again at the top of getFeedbackList.
		presenter.setActionType(1);
		showLoading();
		presenter.getFeedbackList(0);
	}

	@Override
	public void getFeedbackList(boolean isSuccess, int type) {
		hideLoading();
		refresh_layout.finishRefresh();
		refresh_layout.finishLoadMore();
		if (isSuccess) {
			refresh_layout.setEnableLoadMore(true);
			// No-more-data is cleared first and set again only for the last page, so a refresh
			// that brings back more pages re-enables load-more after an earlier end.
			refresh_layout.setNoMoreData(false);
			if (presenter.isLastPage()) {
				refresh_layout.setNoMoreData(true);
			}
			// The presenter holds every page loaded so far, so the rows are replaced by that whole
			// list; appending it would repeat the earlier pages.
			rvw_requiredClass.refreshData(presenter.getSourceList());
		} else if (presenter.getPageNum() > 1) {
			// Undo the failed page step: if loading page 3 fails, pageNum goes back to 2, and the
			// next pull-up asks for 3 again; a failed refresh leaves page 1 as it is.
			presenter.setPageNum(presenter.getPageNum() - 1);
		}
	}
}
