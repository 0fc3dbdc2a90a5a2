/*
 * Looks up the four TextViews of a statistical-data row holder by id and assigns them to the
 * holder, then clears them on unbind, which throws if called twice.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class StatisticalDataRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private StatisticalDataRecycleView.MViewHolder target;

  @UiThread
  public StatisticalDataRecycleView$MViewHolder_ViewBinding(
      StatisticalDataRecycleView.MViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the layout or the view
    // found is not a TextView.
    target.tvw_shelf = Utils.findRequiredViewAsType(source, R.id.tvw_shelf, "field 'tvw_shelf'", TextView.class);
    target.tvw_id_meters = Utils.findRequiredViewAsType(source, R.id.tvw_id_meters, "field 'tvw_id_meters'", TextView.class);
    target.tvw_num = Utils.findRequiredViewAsType(source, R.id.tvw_num, "field 'tvw_num'", TextView.class);
    target.tvw_ip_label = Utils.findRequiredViewAsType(source, R.id.tvw_ip_label, "field 'tvw_ip_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalDataRecycleView.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the null check above catch a repeat call.
    this.target = null;

    target.tvw_shelf = null;
    target.tvw_id_meters = null;
    target.tvw_num = null;
    target.tvw_ip_label = null;
  }
}
