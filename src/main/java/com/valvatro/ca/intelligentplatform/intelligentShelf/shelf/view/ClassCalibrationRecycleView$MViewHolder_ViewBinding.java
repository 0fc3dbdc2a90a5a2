/*
 * Binding for the calibration row holder: the constructor assigns its five text views from the row
 * view and fails with an exception if any id is missing. unbind nulls them, throwing
 * IllegalStateException if the bindings were already cleared.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class ClassCalibrationRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private ClassCalibrationRecycleView.MViewHolder target;

  public ClassCalibrationRecycleView$MViewHolder_ViewBinding(ClassCalibrationRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    target.tvw_class_name = Utils.findRequiredViewAsType(source, R.id.tvw_class_name, "field 'tvw_class_name'", TextView.class);
    target.tvw_class_sku = Utils.findRequiredViewAsType(source, R.id.tvw_class_sku, "field 'tvw_class_sku'", TextView.class);
    target.tvw_class_quantity = Utils.findRequiredViewAsType(source, R.id.tvw_class_quantity, "field 'tvw_class_quantity'", TextView.class);
    // This id is looked up in the row view, apart from the stock header with the same id in the
    // popup layout.
    target.tvw_class_stock = Utils.findRequiredViewAsType(source, R.id.tvw_class_stock, "field 'tvw_class_stock'", TextView.class);
    target.tv_turnover_sum = Utils.findRequiredViewAsType(source, R.id.tv_turnover_sum, "field 'tv_turnover_sum'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassCalibrationRecycleView.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_class_name = null;
    target.tvw_class_sku = null;
    target.tvw_class_quantity = null;
    target.tvw_class_stock = null;
    target.tv_turnover_sum = null;
  }
}
