/*
 * Connects a SelectShelfRecycleView row holder to its row layout. The constructor finds the
 * picture and name views in the row view and stores them in the holder's fields. unbind clears
 * those fields again.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SelectShelfRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private SelectShelfRecycleView.MViewHolder target;

  public SelectShelfRecycleView$MViewHolder_ViewBinding(SelectShelfRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectShelfRecycleView.MViewHolder target = this.target;
    // The first unbind nulls target, so a second call reaches this check and throws; bindings can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivw_img = null;
    target.tvw_shelf_name = null;
  }
}
