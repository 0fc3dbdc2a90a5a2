/*
 * Connects InventoryComparisonFragment's two scroll views and two lists to their ids in the
 * inflated layout. Each lookup fails if the view is missing or of the wrong type. unbind nulls all
 * four fields, so the fragment's listener setup and refreshData both need to run while the binding
 * is live.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComLeftRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComparisonRecycleView;
import com.valvatro.ca.intelligentplatform.view.ScrollListenerHorizontalScrollView;

public class InventoryComparisonFragment_ViewBinding implements Unbinder {
  private InventoryComparisonFragment target;

  public InventoryComparisonFragment_ViewBinding(InventoryComparisonFragment target,
      View source) {
    this.target = target;

    target.hsvw_right_list = Utils.findRequiredViewAsType(source, R.id.hsvw_right_list, "field 'hsvw_right_list'", ScrollListenerHorizontalScrollView.class);
    target.hsvw_header = Utils.findRequiredViewAsType(source, R.id.hsvw_header, "field 'hsvw_header'", ScrollListenerHorizontalScrollView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", InventoryComparisonRecycleView.class);
    target.rcv_left_list = Utils.findRequiredViewAsType(source, R.id.rcv_left_list, "field 'rcv_left_list'", InventoryComLeftRecycleView.class);
  }

  @Override
  public void unbind() {
    InventoryComparisonFragment target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, calling refreshData or scrolling through the fragment's fields
    // would dereference null.
    target.hsvw_right_list = null;
    target.hsvw_header = null;
    target.rcv_list = null;
    target.rcv_left_list = null;
  }
}
