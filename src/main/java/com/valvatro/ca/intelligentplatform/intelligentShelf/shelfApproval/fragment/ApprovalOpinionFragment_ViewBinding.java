/*
 * Connects ApprovalOpinionFragment's rcy_list field to the view with id rcy_list inside the
 * inflated layout. findRequiredViewAsType fails if that view is absent or of another type. unbind
 * clears the field and can be called only once.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.ApprovalOpinionRecycleView;

public class ApprovalOpinionFragment_ViewBinding implements Unbinder {
  private ApprovalOpinionFragment target;

  public ApprovalOpinionFragment_ViewBinding(ApprovalOpinionFragment target, View source) {
    this.target = target;

    target.rcy_list = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcy_list'", ApprovalOpinionRecycleView.class);
  }

  @Override
  public void unbind() {
    ApprovalOpinionFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_list = null;
  }
}
