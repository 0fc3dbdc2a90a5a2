/*
 * Binds ShelfStatisticalDataFragment to its layout with ButterKnife. It finds the two horizontal
 * scroll views and the two lists, the data list and the left-column list, and assigns them to the
 * fragment's fields. unbind clears these fields. No listeners are set here, so the fragment
 * attaches its own scroll listener after binding.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalDataRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalLeftRecycleView;
import com.valvatro.ca.intelligentplatform.view.ScrollListenerHorizontalScrollView;

public class ShelfStatisticalDataFragment_ViewBinding implements Unbinder {
    private ShelfStatisticalDataFragment target;

    /**
     * Each lookup checks the view's class as well as its presence. It fails if the id is absent or
     * if the view has a different type.
     */
    public ShelfStatisticalDataFragment_ViewBinding(ShelfStatisticalDataFragment target, View source) {
        this.target = target;
        target.hsvw_right_list = Utils.findRequiredViewAsType(source, R.id.hsvw_right_list, "field 'hsvw_right_list'", ScrollListenerHorizontalScrollView.class);
        target.hsvw_header = Utils.findRequiredViewAsType(source, R.id.hsvw_header, "field 'hsvw_header'", ScrollListenerHorizontalScrollView.class);
        target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", StatisticalDataRecycleView.class);
        target.rcv_left_list = Utils.findRequiredViewAsType(source, R.id.rcv_left_list, "field 'rcv_left_list'", StatisticalLeftRecycleView.class);
    }

    @Override
    public void unbind() {
        ShelfStatisticalDataFragment target = this.target;
        // A second unbind throws because target was set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.hsvw_right_list = null;
            target.hsvw_header = null;
            target.rcv_list = null;
            target.rcv_left_list = null;
        }
    }
}
