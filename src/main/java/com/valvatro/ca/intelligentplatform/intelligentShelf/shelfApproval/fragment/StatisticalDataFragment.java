/*
 * Shows rows of statistics in two lists, a left column and a data area, and keeps the header and
 * the data area scrolled to the same horizontal offset. refreshData stores the rows in the
 * presenter and redraws both lists. lazyLoad redraws only the data list from the presenter.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter.StatisticalDataPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalDataRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalLeftRecycleView;
import com.valvatro.ca.intelligentplatform.view.ScrollListenerHorizontalScrollView;

import java.util.List;

public class StatisticalDataFragment extends SPLazyBaseFragment<StatisticalDataPresenter> {

    ScrollListenerHorizontalScrollView hsvw_right_list;
    ScrollListenerHorizontalScrollView hsvw_header;
    StatisticalDataRecycleView rcv_list;
    StatisticalLeftRecycleView rcv_left_list;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_statistical_data;
    }


    @Override
    protected StatisticalDataPresenter getPresenter() {
        return new StatisticalDataPresenter(this);
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A single listener serves both scroll views and tells them apart by view id.
        hsvw_header.setListener(scrollListener);
        hsvw_right_list.setListener(scrollListener);
    }


    @Override
    protected void lazyLoad() {
        // Only the data list is filled here; the left list is filled only by refreshData.
        rcv_list.refreshData(presenter.getStatisticalList());
    }

    public void refreshData(List<StatisticalBean> dataList) {
        presenter.setStatisticalList(dataList);
        rcv_list.refreshData(presenter.getStatisticalList());
        rcv_left_list.refreshData(presenter.getStatisticalList());
    }

    private ScrollListenerHorizontalScrollView.ScrollChangeListener scrollListener = new ScrollListenerHorizontalScrollView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(View view, int l, int t, int oldl, int oldt) {
            // Scrolling either view copies both offsets to the other: moving the header to x=120
            // moves the data area to 120 as well.
            if (view.getId() == R.id.hsvw_header) {
                hsvw_right_list.scrollTo(l, t);
            } else {
                hsvw_header.scrollTo(l, t);
            }
        }
    };
}
