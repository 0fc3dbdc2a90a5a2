/*
 * Connects the five TextViews of an approval-process row holder to its item layout by id, and
 * detaches them again through Butter Knife's Unbinder. Construction fills the holder's fields. A
 * single unbind nulls them, and a second unbind throws.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SearchApprovalRecycleView$ApprovalProcessVH_ViewBinding implements Unbinder {
  private SearchApprovalRecycleView.ApprovalProcessVH target;

  @UiThread
  public SearchApprovalRecycleView$ApprovalProcessVH_ViewBinding(
      SearchApprovalRecycleView.ApprovalProcessVH target, View source) {
    this.target = target;

    // The lookup throws, naming the field in its message, when the id is missing from the layout
    // or the view found is not a TextView.
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.tvw_date = Utils.findRequiredViewAsType(source, R.id.tvw_date, "field 'tvw_date'", TextView.class);
    target.tvw_status = Utils.findRequiredViewAsType(source, R.id.tvw_status, "field 'tvw_status'", TextView.class);
    target.tvw_relaunch = Utils.findRequiredViewAsType(source, R.id.tvw_relaunch, "field 'tvw_relaunch'", TextView.class);
    target.tvw_control = Utils.findRequiredViewAsType(source, R.id.tvw_control, "field 'tvw_control'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchApprovalRecycleView.ApprovalProcessVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as cleared for the check above.
    this.target = null;

    target.tvw_title = null;
    target.tvw_date = null;
    target.tvw_status = null;
    target.tvw_relaunch = null;
    target.tvw_control = null;
  }
}
