/*
 * Binds a SelectScItemRecycleView.MViewHolder to its row view through Butterknife. The constructor
 * finds the item-name TextView and the close ImageView. unbind nulls both and throws if it is
 * called a second time.
 */
package com.valvatro.ca.intelligentplatform.subclass.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SelectScItemRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private SelectScItemRecycleView.MViewHolder target;

  @UiThread
  public SelectScItemRecycleView$MViewHolder_ViewBinding(SelectScItemRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so item_select_dc_item must contain a tvw_item_name TextView and
    // an ivw_close ImageView, or binding fails.
    target.tvw_item_name = Utils.findRequiredViewAsType(source, R.id.tvw_item_name, "field 'tvw_item_name'", TextView.class);
    target.ivw_close = Utils.findRequiredViewAsType(source, R.id.ivw_close, "field 'ivw_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectScItemRecycleView.MViewHolder target = this.target;
    // target is cleared before the view fields, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_item_name = null;
    target.ivw_close = null;
  }
}
