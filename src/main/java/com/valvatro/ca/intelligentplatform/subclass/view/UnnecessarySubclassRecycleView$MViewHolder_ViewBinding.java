package com.valvatro.ca.intelligentplatform.subclass.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

/**
 * Binds the four text views of one unnecessary-subclass row.
 */
public class UnnecessarySubclassRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private UnnecessarySubclassRecycleView.MViewHolder target;

  @UiThread
  public UnnecessarySubclassRecycleView$MViewHolder_ViewBinding(
      UnnecessarySubclassRecycleView.MViewHolder target, View source) {
    this.target = target;

    // Every view is required, so a layout missing any of these ids fails when the holder is
    // created.
    target.tvw_smallCategory_code = Utils.findRequiredViewAsType(source, R.id.tvw_smallCategory_code, "field 'tvw_smallCategory_code'", TextView.class);
    target.tvw_smallCategory_name = Utils.findRequiredViewAsType(source, R.id.tvw_smallCategory_name, "field 'tvw_smallCategory_name'", TextView.class);
    target.tvw_calibrationSku = Utils.findRequiredViewAsType(source, R.id.tvw_calibrationSku, "field 'tvw_calibrationSku'", TextView.class);
    target.tvw_calibrationPcs = Utils.findRequiredViewAsType(source, R.id.tvw_calibrationPcs, "field 'tvw_calibrationPcs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnnecessarySubclassRecycleView.MViewHolder target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four view references are dropped so the holder no longer keeps the row views.
    target.tvw_smallCategory_code = null;
    target.tvw_smallCategory_name = null;
    target.tvw_calibrationSku = null;
    target.tvw_calibrationPcs = null;
  }
}
