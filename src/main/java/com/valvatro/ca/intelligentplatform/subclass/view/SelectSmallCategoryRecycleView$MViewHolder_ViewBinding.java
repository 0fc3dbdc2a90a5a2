/*
 * Binds a SelectSmallCategoryRecycleView.MViewHolder to its row view through Butterknife. The
 * constructor finds the name TextView and resolves three color resources into ints on the holder,
 * which setValue uses for text color. unbind nulls the view reference and rejects a second call.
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

public class SelectSmallCategoryRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private SelectSmallCategoryRecycleView.MViewHolder target;

  @UiThread
  public SelectSmallCategoryRecycleView$MViewHolder_ViewBinding(SelectSmallCategoryRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // The lookup is required, so the shared item_select_dc_bigcategory layout must keep a
    // tvw_shelf_name TextView.
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);

    Context context = source.getContext();
    // All three colors are resolved here from the row's context, so setValue only deals with ints.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.cl_cc2821 = ContextCompat.getColor(context, R.color.cl_cc2821);
    target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSmallCategoryRecycleView.MViewHolder target = this.target;
    // After the first unbind target is null, so calling it again throws instead of clearing a
    // holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_shelf_name = null;
  }
}
