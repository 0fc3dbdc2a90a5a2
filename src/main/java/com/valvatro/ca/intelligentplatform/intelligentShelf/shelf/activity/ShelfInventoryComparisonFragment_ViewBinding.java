/*
 * Fills the inventory comparison fragment's two scroll views and two recycler views from the
 * fragment's root view, and clears them on unbind. No click handlers are attached, so unbind only
 * nulls the four fields; calling it a second time throws IllegalStateException.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComLeftRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.InventoryComparisonRecycleView;
import com.valvatro.ca.intelligentplatform.view.ScrollListenerHorizontalScrollView;

public class ShelfInventoryComparisonFragment_ViewBinding implements Unbinder {
  private ShelfInventoryComparisonFragment target;

  /**
   * Unlike the activity bindings, there is no one-argument constructor: the caller supplies the
   * fragment's inflated root as source.
   */
  public ShelfInventoryComparisonFragment_ViewBinding(ShelfInventoryComparisonFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class.
    target.hsvw_right_list = Utils.findRequiredViewAsType(source, R.id.hsvw_right_list, "field 'hsvw_right_list'", ScrollListenerHorizontalScrollView.class);
    target.hsvw_header = Utils.findRequiredViewAsType(source, R.id.hsvw_header, "field 'hsvw_header'", ScrollListenerHorizontalScrollView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", InventoryComparisonRecycleView.class);
    target.rcv_left_list = Utils.findRequiredViewAsType(source, R.id.rcv_left_list, "field 'rcv_left_list'", InventoryComLeftRecycleView.class);
  }

  @Override
  public void unbind() {
    ShelfInventoryComparisonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsvw_right_list = null;
    target.hsvw_header = null;
    target.rcv_list = null;
    target.rcv_left_list = null;
  }
}
