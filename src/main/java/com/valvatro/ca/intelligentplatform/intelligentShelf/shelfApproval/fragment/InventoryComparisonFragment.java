/*
 * Shows a stock comparison table as a fixed left column list beside a right-hand list that scrolls
 * sideways under a header. onFragmentCreateView attaches one shared scroll listener to both the
 * header and the right-hand scroll view, which keeps them at the same offset. Data arrives only
 * through refreshData, because lazyLoad is empty. refreshData hands the same list to both lists so
 * their rows line up by index. It needs the views bound first, since the fields are null before
 * binding.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPLazyBaseFragment;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter.InventoryComparisonPresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComLeftRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComparisonRecycleView;
import com.valvatro.ca.intelligentplatform.view.ScrollListenerHorizontalScrollView;

import java.util.List;

public class InventoryComparisonFragment extends SPLazyBaseFragment<InventoryComparisonPresenter> {
    ScrollListenerHorizontalScrollView hsvw_right_list;
    ScrollListenerHorizontalScrollView hsvw_header;
    InventoryComparisonRecycleView rcv_list;
    InventoryComLeftRecycleView rcv_left_list;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_inventory_comparison;
    }

    @Override
    protected InventoryComparisonPresenter getPresenter() {
        return new InventoryComparisonPresenter();
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs after the view fields are bound, which is why the listeners can be attached
        // here.
        hsvw_header.setListener(scrollListener);
        hsvw_right_list.setListener(scrollListener);
    }

    @Override
    protected void lazyLoad() {

    }

    // Keeps the header and the right-hand list scrolled in step
    private ScrollListenerHorizontalScrollView.ScrollChangeListener scrollListener = new ScrollListenerHorizontalScrollView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(View v, int l, int t, int oldl, int oldt) {
            // Any view other than the header is treated as the right-hand list, which works
            // because only those two views carry this listener. A standard View.scrollTo reports a
            // change only when the offset actually moves, so the echo from the mirrored view stops
            // after one round.
            if (v.getId() == R.id.hsvw_header) {
                hsvw_right_list.scrollTo(l, t);
            } else {
                hsvw_header.scrollTo(l, t);
            }
        }
    };

    /**
     * Both lists receive the same list instance, so row i on the left matches row i on the right.
     * There is no null check, so passing null leaves each list to handle it.
     */
    public void refreshData(List<StockCompareBean> data) {
        rcv_left_list.refreshData(data);
        rcv_list.refreshData(data);
    }
}
