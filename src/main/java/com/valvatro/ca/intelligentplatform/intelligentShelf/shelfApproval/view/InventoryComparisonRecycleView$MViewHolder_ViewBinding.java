/*
 * Binds the five table-cell TextViews of an inventory comparison row holder to views in its item
 * layout, and releases them again through Butter Knife's Unbinder. The constructor needs the
 * holder and the row's root view. After that, unbind may be called once, and it leaves the
 * holder's view fields null.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class InventoryComparisonRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private InventoryComparisonRecycleView.MViewHolder target;

  @UiThread
  public InventoryComparisonRecycleView$MViewHolder_ViewBinding(
      InventoryComparisonRecycleView.MViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and throws, naming the field, if the view is absent or is
    // not a TextView, so the layout and the holder fields must stay in step.
    target.tvw_submitMeter = Utils.findRequiredViewAsType(source, R.id.tvw_submitMeter, "field 'tvw_submitMeter'", TextView.class);
    target.tvw_stockMeter = Utils.findRequiredViewAsType(source, R.id.tvw_stockMeter, "field 'tvw_stockMeter'", TextView.class);
    target.tvw_stockQuantity = Utils.findRequiredViewAsType(source, R.id.tvw_stockQuantity, "field 'tvw_stockQuantity'", TextView.class);
    target.tvw_compareStatus = Utils.findRequiredViewAsType(source, R.id.tvw_compareStatus, "field 'tvw_compareStatus'", TextView.class);
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryComparisonRecycleView.MViewHolder target = this.target;
    // Because target is cleared just below, a second unbind throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_submitMeter = null;
    target.tvw_stockMeter = null;
    target.tvw_stockQuantity = null;
    target.tvw_compareStatus = null;
    target.tvw_shelf_name = null;
  }
}
