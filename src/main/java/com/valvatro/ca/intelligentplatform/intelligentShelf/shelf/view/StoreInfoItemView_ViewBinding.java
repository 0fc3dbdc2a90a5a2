/*
 * Binds a StoreInfoItemView to the rows it inflated by storing its label, unit, value field and
 * arrow views in the target's fields, with the view itself as the search root. No click listeners
 * are set here. unbind just clears the four fields and throws if it has already run.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.view.CustomEditText;

public class StoreInfoItemView_ViewBinding implements Unbinder {
  private StoreInfoItemView target;

  public StoreInfoItemView_ViewBinding(StoreInfoItemView target) {
    this(target, target);
  }

  public StoreInfoItemView_ViewBinding(StoreInfoItemView target, View source) {
    this.target = target;

    target.tvw_left_label = Utils.findRequiredViewAsType(source, R.id.tvw_left_label, "field 'tvw_left_label'", TextView.class);
    target.tvw_unit = Utils.findRequiredViewAsType(source, R.id.tvw_unit, "field 'tvw_unit'", TextView.class);
    // The value field must be a CustomEditText in the layout, or the type check in
    // findRequiredViewAsType fails.
    target.edt_con = Utils.findRequiredViewAsType(source, R.id.edt_con, "field 'edt_con'", CustomEditText.class);
    target.ivw_arrow = Utils.findRequiredViewAsType(source, R.id.ivw_arrow, "field 'ivw_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreInfoItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_left_label = null;
    target.tvw_unit = null;
    target.edt_con = null;
    target.ivw_arrow = null;
  }
}
