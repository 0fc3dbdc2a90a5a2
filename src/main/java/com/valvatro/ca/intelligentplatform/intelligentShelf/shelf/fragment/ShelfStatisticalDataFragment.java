/*
 * Shows shelf statistics as a fixed left column beside a horizontally scrollable data grid, and
 * the grid's header scrolls with it. The presenter holds the statistics list. refreshData builds
 * that list in one of two ways, stores it in the presenter, and both list views then redraw from
 * the stored list. Nothing loads lazily, so data appears only when a caller invokes refreshData or
 * refreshStatisticsData.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter.StatisticalDataPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalDataRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalLeftRecycleView;
import com.valvatro.ca.intelligentplatform.view.ScrollListenerHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShelfStatisticalDataFragment extends SPLazyBaseFragment2<StatisticalDataPresenter> {
    @BindView(R.id.hsvw_right_list)
    ScrollListenerHorizontalScrollView hsvw_right_list;
    @BindView(R.id.hsvw_header)
    ScrollListenerHorizontalScrollView hsvw_header;
    @BindView(R.id.rcv_list)
    StatisticalDataRecycleView rcv_list;
    @BindView(R.id.rcv_left_list)
    StatisticalLeftRecycleView rcv_left_list;

    // Keeps the header and the list scrolled horizontally in sync
    private ScrollListenerHorizontalScrollView.ScrollChangeListener scrollListener = new ScrollListenerHorizontalScrollView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
            // One listener serves both scroll views and tells them apart by id. Any view other
            // than the header is treated as the list, and the other view is moved to the same x
            // and y.
            if(scrollView.getId()==R.id.hsvw_header){
                hsvw_right_list.scrollTo(x,y);
            }else{
                hsvw_header.scrollTo(x, y);
            }
        }
    };

    @Override
    protected StatisticalDataPresenter getPresenter() {
        return new StatisticalDataPresenter(this);
    }

    /**
     * Left empty, so showing the fragment fetches nothing by itself.
     */
    @Override
    protected void lazyLoad() {
    }


    @Override
    protected void onFragmentCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Both scroll views must already be bound when this runs, or these calls fail on null
        // fields.
        hsvw_header.setListener(scrollListener);
        hsvw_right_list.setListener(scrollListener);

    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_statistical_data;
    }
    public void refreshData(List<ShelfInfoBean> list){
        // With a non-null display source, the shelves are counted against that source's detail
        // list. With a null source, a map of statistics is built from the shelves alone, and its
        // values are copied into a list and sorted.
        ShelfDisplayBean shelfDisplaySource = presenter.getShelfDisplaySource();
        List<StatisticalBean> statisticalList =null;
        if(shelfDisplaySource!=null){
           statisticalList = presenter.countMeters(list,shelfDisplaySource.getShelfDetailList());
        }else{
            Map<String, StatisticalBean> shelfMap = presenter.initShelfMap(list);
            statisticalList = new ArrayList<>(shelfMap.values());
            presenter.sortList(statisticalList);
        }
        // The list is stored in the presenter first because both views read it back through
        // presenter.getStatisticalList(), so the left column and the grid get the same list.
        presenter.setStatisticalList(statisticalList);
        rcv_list.refreshData(presenter.getStatisticalList());
        rcv_left_list.refreshData(presenter.getStatisticalList());
    }

    /**
     * Skips all computation and shows a statistics list that was already built, storing it in the
     * presenter in the same way as refreshData.
     */
    public void refreshStatisticsData(List<StatisticalBean> statisticalList){
        presenter.setStatisticalList(statisticalList);
        rcv_list.refreshData(presenter.getStatisticalList());
        rcv_left_list.refreshData(presenter.getStatisticalList());
    }

    /**
     * Returns the list held by the presenter, which is the one both views were last refreshed
     * from.
     */
    public List<StatisticalBean> getStatisticalList(){
        return presenter.getStatisticalList();
    }
}
