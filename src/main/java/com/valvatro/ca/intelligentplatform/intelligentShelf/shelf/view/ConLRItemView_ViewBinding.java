/*
 * ButterKnife binding for ConLRItemView: the constructor assigns its two text views from the
 * source view, and unbind nulls them, throwing IllegalStateException on a second call.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class ConLRItemView_ViewBinding implements Unbinder {
  private ConLRItemView target;

  /**
   * This uses the view itself as the source, matching ButterKnife.bind(this) in initView.
   */
  public ConLRItemView_ViewBinding(ConLRItemView target) {
    this(target, target);
  }

  public ConLRItemView_ViewBinding(ConLRItemView target, View source) {
    this.target = target;

    target.tvw_left_label = Utils.findRequiredViewAsType(source, R.id.tvw_left_label, "field 'tvw_left_label'", TextView.class);
    target.tvw_right_con = Utils.findRequiredViewAsType(source, R.id.tvw_right_con, "field 'tvw_right_con'", TextView.class);
  }

  @Override
  public void unbind() {
    ConLRItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_left_label = null;
    target.tvw_right_con = null;
  }
}
