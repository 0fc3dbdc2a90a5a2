/*
 * Binds a ShelfLevelRecycleView.MCusViewHolder: it looks up the required name TextView and
 * resolves the two background colors from the row's Context. unbind clears the view reference and
 * may run only once.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class ShelfLevelRecycleView$MCusViewHolder_ViewBinding implements Unbinder {
  private ShelfLevelRecycleView.MCusViewHolder target;

  @UiThread
  public ShelfLevelRecycleView$MCusViewHolder_ViewBinding(ShelfLevelRecycleView.MCusViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a TextView.
    target.tvw_name = Utils.findRequiredViewAsType(source, R.id.tvw_name, "field 'tvw_name'", TextView.class);
    Context context = source.getContext();
    target.cl_f6f6f6 = ContextCompat.getColor(context, R.color.cl_f6f6f6);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfLevelRecycleView.MCusViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_name = null;
  }
}
