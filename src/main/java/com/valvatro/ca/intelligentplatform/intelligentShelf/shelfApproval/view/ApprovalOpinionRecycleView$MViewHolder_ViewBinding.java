/*
 * Binds ApprovalOpinionRecycleView.MViewHolder to its item view: the constructor finds the four
 * text views by id and resolves two colour resources from the view's context, and unbind clears
 * the views. Each lookup throws if the id is missing or the view has another type.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class ApprovalOpinionRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private ApprovalOpinionRecycleView.MViewHolder target;

  @UiThread
  public ApprovalOpinionRecycleView$MViewHolder_ViewBinding(ApprovalOpinionRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    target.tvw_approval_label = Utils.findRequiredViewAsType(source, R.id.tvw_approval_label, "field 'tvw_approval_label'", TextView.class);
    target.tvw_approval_des = Utils.findRequiredViewAsType(source, R.id.tvw_approval_des, "field 'tvw_approval_des'", TextView.class);
    target.tvw_name = Utils.findRequiredViewAsType(source, R.id.tvw_name, "field 'tvw_name'", TextView.class);
    target.tvw_date = Utils.findRequiredViewAsType(source, R.id.tvw_date, "field 'tvw_date'", TextView.class);

    Context context = source.getContext();
    target.cl_cc2821 = ContextCompat.getColor(context, R.color.cl_cc2821);
    target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
  }

  @Override
  public void unbind() {
    ApprovalOpinionRecycleView.MViewHolder target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the two colour ints are plain values and stay set.
    target.tvw_approval_label = null;
    target.tvw_approval_des = null;
    target.tvw_name = null;
    target.tvw_date = null;
  }
}
