/*
 * Binds a SelectBigCategoryRecycleView.MViewHolder to its row view through Butterknife. The
 * constructor finds the name TextView and turns two color resources into ints on the holder.
 * unbind lets go of the view reference again.
 */
package com.valvatro.ca.intelligentplatform.subclass.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SelectBigCategoryRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private SelectBigCategoryRecycleView.MViewHolder target;

  @UiThread
  public SelectBigCategoryRecycleView$MViewHolder_ViewBinding(SelectBigCategoryRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the row layout has no tvw_shelf_name view of type
    // TextView, so this id and item_select_dc_bigcategory must stay in step.
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);

    Context context = source.getContext();
    // The colors are read once, from the row view's context, so setValue can paint backgrounds
    // without looking up resources on every bind.
    target.cl_f6f6f6 = ContextCompat.getColor(context, R.color.cl_f6f6f6);
    target.cl_ececec = ContextCompat.getColor(context, R.color.cl_ececec);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBigCategoryRecycleView.MViewHolder target = this.target;
    // A second unbind throws here because target was set to null by the first one; only the view
    // field is cleared, and the color ints stay on the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_shelf_name = null;
  }
}
