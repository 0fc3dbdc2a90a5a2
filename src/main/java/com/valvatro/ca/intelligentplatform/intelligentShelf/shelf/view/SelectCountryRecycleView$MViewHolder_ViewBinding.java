/*
 * Connects an MViewHolder of SelectCountryRecycleView to its row layout through ButterKnife. The
 * constructor finds the selected-mark image and the name text in the row view and stores them in
 * the holder, and unbind clears both fields.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SelectCountryRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private SelectCountryRecycleView.MViewHolder target;

  @UiThread
  public SelectCountryRecycleView$MViewHolder_ViewBinding(SelectCountryRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountryRecycleView.MViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selected = null;
    target.tvw_shelf_name = null;
  }
}
