/*
 * Connects ShelfClassCalibrationFragment to a root view. Each view field is looked up by resource
 * id and cast, and two header views get click listeners that call the fragment's quantity and
 * stock sort handlers. unbind reverses this by clearing the fields and listeners, and it refuses a
 * second call.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.ca.intelligentplatform.view.CustomUpDownFilterView;

public class ShelfClassCalibrationFragment_ViewBinding implements Unbinder {
  private ShelfClassCalibrationFragment target;

  /**
   * The two click targets are kept here so that unbind can remove their listeners.
   */
  private View viewClickNum;

  private View viewClassStock;

  public ShelfClassCalibrationFragment_ViewBinding(ShelfClassCalibrationFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // field bound below must exist in the layout.
    target.rvw_class = Utils.findRequiredViewAsType(source, R.id.rvw_class, "field 'rvw_class'", ClassCalibrationRecycleView.class);
    target.filter_num = Utils.findRequiredViewAsType(source, R.id.filter_num, "field 'filter_num'", CustomUpDownFilterView.class);
    target.filter_stock = Utils.findRequiredViewAsType(source, R.id.filter_stock, "field 'filter_stock'", CustomUpDownFilterView.class);
    target.tvw_update_time = Utils.findRequiredViewAsType(source, R.id.tvw_update_time, "field 'tvw_update_time'", TextView.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.clt_title = Utils.findRequiredView(source, R.id.clt_title, "field 'clt_title'");
    target.btn_add_store_shelf = Utils.findRequiredViewAsType(source, R.id.btn_add_store_shelf, "field 'btn_add_store_shelf'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_click_num, "method 'tvw_class_num_onClick'");
    viewClickNum = view;
    // The debouncing listener collapses a burst of rapid taps into one call of the sort handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvw_class_num_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_class_stock, "method 'tvw_class_stock_onClick'");
    viewClassStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvw_class_stock_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShelfClassCalibrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.rvw_class = null;
    target.filter_num = null;
    target.filter_stock = null;
    target.tvw_update_time = null;
    target.view_no_data = null;
    target.clt_title = null;
    target.btn_add_store_shelf = null;

    // Removing the listeners drops the anonymous classes that captured target.
    viewClickNum.setOnClickListener(null);
    viewClickNum = null;
    viewClassStock.setOnClickListener(null);
    viewClassStock = null;
  }
}
