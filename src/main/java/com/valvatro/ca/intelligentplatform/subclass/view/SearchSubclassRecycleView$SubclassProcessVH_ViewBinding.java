/*
 * Binds the title, date and status text views and the background ConstraintLayout of a
 * SearchSubclassRecycleView feedback row holder, and clears them on unbind.
 */
package com.valvatro.ca.intelligentplatform.subclass.view;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SearchSubclassRecycleView$SubclassProcessVH_ViewBinding implements Unbinder {
  private SearchSubclassRecycleView.SubclassProcessVH target;

  @UiThread
  public SearchSubclassRecycleView$SubclassProcessVH_ViewBinding(
      SearchSubclassRecycleView.SubclassProcessVH target, View source) {
    this.target = target;

    // Field names differ from the view ids (tvw_title reads tilte_tvw, for example); each id must
    // exist in the row layout, or findRequiredViewAsType throws.
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tilte_tvw, "field 'tvw_title'", TextView.class);
    target.tvw_date = Utils.findRequiredViewAsType(source, R.id.feedback_time_tv, "field 'tvw_date'", TextView.class);
    target.tvw_status = Utils.findRequiredViewAsType(source, R.id.feedback_state_tv, "field 'tvw_status'", TextView.class);
    target.feedback_list_bg = Utils.findRequiredViewAsType(source, R.id.subclass_feedback_list_cl, "field 'feedback_list_bg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SearchSubclassRecycleView.SubclassProcessVH target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_title = null;
    target.tvw_date = null;
    target.tvw_status = null;
    target.feedback_list_bg = null;
  }
}
