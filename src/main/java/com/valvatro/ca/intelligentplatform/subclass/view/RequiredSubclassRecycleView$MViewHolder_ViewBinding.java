/*
 * Connects the three TextViews of a RequiredSubclassRecycleView row holder to views in its item
 * layout, and clears them again on unbind.
 */
package com.valvatro.ca.intelligentplatform.subclass.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class RequiredSubclassRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private RequiredSubclassRecycleView.MViewHolder target;

  @UiThread
  public RequiredSubclassRecycleView$MViewHolder_ViewBinding(RequiredSubclassRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or is not a TextView, so
    // the row layout must contain all three.
    target.tvw_smallCategory_code = Utils.findRequiredViewAsType(source, R.id.tvw_smallCategory_code, "field 'tvw_smallCategory_code'", TextView.class);
    target.tvw_smallCategory_name = Utils.findRequiredViewAsType(source, R.id.tvw_smallCategory_name, "field 'tvw_smallCategory_name'", TextView.class);
    target.tvw_distribution_quantity = Utils.findRequiredViewAsType(source, R.id.tvw_distribution_quantity, "field 'tvw_distribution_quantity'", TextView.class);
  }

  @Override
  public void unbind() {
    RequiredSubclassRecycleView.MViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row views.
    target.tvw_smallCategory_code = null;
    target.tvw_smallCategory_name = null;
    target.tvw_distribution_quantity = null;
  }
}
