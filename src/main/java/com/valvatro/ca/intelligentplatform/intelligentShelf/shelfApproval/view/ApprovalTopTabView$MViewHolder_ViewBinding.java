/*
 * Binds ApprovalTopTabView.MViewHolder to its tab item view: it finds the tab name text view and
 * the line view by id, resolves the two colour resources from the view's context, and unbind
 * clears the two views.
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

public class ApprovalTopTabView$MViewHolder_ViewBinding implements Unbinder {
  private ApprovalTopTabView.MViewHolder target;

  @UiThread
  public ApprovalTopTabView$MViewHolder_ViewBinding(ApprovalTopTabView.MViewHolder target,
      View source) {
    this.target = target;

    target.tvw_tab_name = Utils.findRequiredViewAsType(source, R.id.tvw_tab_name, "field 'tvw_tab_name'", TextView.class);
    // The line is bound as a plain View with no type check; the holder only toggles its
    // visibility.
    target.view_red_line = Utils.findRequiredView(source, R.id.view_red_line, "field 'view_red_line'");

    Context context = source.getContext();
    target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
    target.cl_cc2821 = ContextCompat.getColor(context, R.color.cl_cc2821);
  }

  @Override
  public void unbind() {
    ApprovalTopTabView.MViewHolder target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_tab_name = null;
    target.view_red_line = null;
  }
}
