/*
 * Binds InventoryComLeftRecycleView.MViewHolder to its item view by finding the display-class text
 * view and its ConstraintLayout container by id, throwing if either is missing or of another type;
 * unbind clears both fields and throws if called twice.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class InventoryComLeftRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private InventoryComLeftRecycleView.MViewHolder target;

  @UiThread
  public InventoryComLeftRecycleView$MViewHolder_ViewBinding(
      InventoryComLeftRecycleView.MViewHolder target, View source) {
    this.target = target;

    target.tvw_display_class = Utils.findRequiredViewAsType(source, R.id.tvw_display_class, "field 'tvw_display_class'", TextView.class);
    target.llt_display_class = Utils.findRequiredViewAsType(source, R.id.llt_display_class, "field 'llt_display_class'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InventoryComLeftRecycleView.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a second unbind fail the check
    // above.
    this.target = null;

    target.tvw_display_class = null;
    target.llt_display_class = null;
  }
}
