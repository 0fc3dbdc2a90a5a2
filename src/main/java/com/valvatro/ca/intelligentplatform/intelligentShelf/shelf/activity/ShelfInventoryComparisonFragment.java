/*
 * Shows a stock comparison as a fixed left column beside a horizontally scrollable table whose
 * header scrolls separately. A shared listener keeps the header and the table body at the same
 * horizontal offset. refreshData pushes one list to both the left column and the table. The views
 * come from the binding class, and the listeners are attached once the fragment's view is created.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter.InventoryComparisonPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComLeftRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComparisonRecycleView;
import com.valvatro.ca.intelligentplatform.view.ScrollListenerHorizontalScrollView;

import java.util.List;

/**
 * 库存对比
 */
public class ShelfInventoryComparisonFragment extends SPLazyBaseFragment2<InventoryComparisonPresenter> {


    /**
     * Set by ShelfInventoryComparisonFragment_ViewBinding, which is why these fields have package
     * access.
     */
    ScrollListenerHorizontalScrollView hsvw_right_list;
    ScrollListenerHorizontalScrollView hsvw_header;
    InventoryComparisonRecycleView rcv_list;
    InventoryComLeftRecycleView rcv_left_list;


    @Override
    protected InventoryComparisonPresenter getPresenter() {
        return new InventoryComparisonPresenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_inventory_comparison;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        hsvw_header.setListener(scrollListener);

        hsvw_right_list.setListener(scrollListener);
    }

    private ScrollListenerHorizontalScrollView.ScrollChangeListener scrollListener = new ScrollListenerHorizontalScrollView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(View view, int x, int y, int oldx, int oldy) {

            // Whichever view moved, the other is scrolled to the same x and y. scrollTo on a view
            // already at that offset reports no change, so the echo from the mirrored view stops
            // there.
            if (view.getId() == R.id.hsvw_header) {
                hsvw_right_list.scrollTo(x, y);
            } else {
                hsvw_header.scrollTo(x, y);
            }
        }
    };

    /**
     * The same list goes to both recycler views, so the left column and the table are always given
     * the same rows.
     */
    public void refreshData(List<StockCompareBean> beanList) {
        rcv_left_list.refreshData(beanList);
        rcv_list.refreshData(beanList);
    }

}
