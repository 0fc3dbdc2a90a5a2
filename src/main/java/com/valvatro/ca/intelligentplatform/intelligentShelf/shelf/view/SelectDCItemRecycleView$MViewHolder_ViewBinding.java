/*
 * Connects a SelectDCItemRecycleView row holder to its views, finding the item name text and the
 * close icon in the row and storing them in the holder; unbind clears both references.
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

public class SelectDCItemRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private SelectDCItemRecycleView.MViewHolder target;

  @UiThread
  public SelectDCItemRecycleView$MViewHolder_ViewBinding(SelectDCItemRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    target.tvw_item_name = Utils.findRequiredViewAsType(source, R.id.tvw_item_name, "field 'tvw_item_name'", TextView.class);
    target.ivw_close = Utils.findRequiredViewAsType(source, R.id.ivw_close, "field 'ivw_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDCItemRecycleView.MViewHolder target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_item_name = null;
    target.ivw_close = null;
  }
}
