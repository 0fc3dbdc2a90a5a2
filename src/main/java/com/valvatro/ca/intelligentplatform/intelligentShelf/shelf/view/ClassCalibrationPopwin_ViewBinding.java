/*
 * ButterKnife binding for ClassCalibrationPopwin. The constructor finds the list, both sort
 * indicators and the update-time text in the popup view. It attaches debounced click listeners to
 * the quantity click area and the stock header, which call the popup's two toggle methods. unbind
 * clears the fields and listeners and throws if called twice.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.view.CustomUpDownFilterView;

public class ClassCalibrationPopwin_ViewBinding implements Unbinder {
  private ClassCalibrationPopwin target;

  private View view2131231492;

  private View view2131231374;

  /**
   * This binds against the popup itself, the form ButterKnife.bind(this) in onCreate uses, so it
   * must run after the popup content is inflated.
   */
  public ClassCalibrationPopwin_ViewBinding(ClassCalibrationPopwin target) {
    this(target, target);
  }

  public ClassCalibrationPopwin_ViewBinding(final ClassCalibrationPopwin target, View source) {
    this.target = target;

    View view;
    target.rvw_class = Utils.findRequiredViewAsType(source, R.id.rvw_class, "field 'rvw_class'", ClassCalibrationRecycleView.class);
    target.filter_num = Utils.findRequiredViewAsType(source, R.id.filter_num, "field 'filter_num'", CustomUpDownFilterView.class);
    target.filter_stock = Utils.findRequiredViewAsType(source, R.id.filter_stock, "field 'filter_stock'", CustomUpDownFilterView.class);
    target.tvw_update_time = Utils.findRequiredViewAsType(source, R.id.tvw_update_time, "field 'tvw_update_time'", TextView.class);
    // The quantity toggle is triggered by a separate click area, not by the filter_num view
    // itself.
    view = Utils.findRequiredView(source, R.id.view_click_num, "method 'tvw_class_num_onClick'");
    view2131231492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_class_num_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_class_stock, "method 'tvw_class_stock_onClick'");
    view2131231374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_class_stock_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClassCalibrationPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvw_class = null;
    target.filter_num = null;
    target.filter_stock = null;
    target.tvw_update_time = null;

    // The listeners are detached so the views no longer refer to the popup after unbinding.
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
  }
}
