/*
 * Binding for the approval-flow row holder: the constructor fills its four text views from the row
 * view and throws if any id is missing. unbind clears them once, and a second unbind throws
 * IllegalStateException.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class ApprovalFlowRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private ApprovalFlowRecycleView.MViewHolder target;

  public ApprovalFlowRecycleView$MViewHolder_ViewBinding(ApprovalFlowRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches inside the row view passed as source, so each holder gets the views of
    // its own row.
    target.tvw_approval_label = Utils.findRequiredViewAsType(source, R.id.tvw_approval_label, "field 'tvw_approval_label'", TextView.class);
    target.tvw_approval_des = Utils.findRequiredViewAsType(source, R.id.tvw_approval_des, "field 'tvw_approval_des'", TextView.class);
    target.tvw_date = Utils.findRequiredViewAsType(source, R.id.tvw_date, "field 'tvw_date'", TextView.class);
    target.tvw_handle_by = Utils.findRequiredViewAsType(source, R.id.tvw_handle_by, "field 'tvw_handle_by'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalFlowRecycleView.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_approval_label = null;
    target.tvw_approval_des = null;
    target.tvw_date = null;
    target.tvw_handle_by = null;
  }
}
