/*
 * ButterKnife binding for AddMinusNumView. The constructor looks up the number field and both
 * icons in the source view, stores them in the target's fields and attaches debounced click
 * listeners that call the target's click methods. unbind reverses all of it.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class AddMinusNumView_ViewBinding implements Unbinder {
  private AddMinusNumView target;

  /**
   * The icon views are kept here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View view2131230965;

  private View view2131230978;

  /**
   * This uses the view itself as the source, which is what ButterKnife.bind(this) in initView
   * relies on.
   */
  public AddMinusNumView_ViewBinding(AddMinusNumView target) {
    this(target, target);
  }

  public AddMinusNumView_ViewBinding(final AddMinusNumView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the inflated layout must
    // contain all three views.
    target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivw_add, "field 'ivw_add' and method 'ivw_add_onClick'");
    target.ivw_add = Utils.castView(view, R.id.ivw_add, "field 'ivw_add'", ImageView.class);
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_add_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivw_minu, "field 'ivw_minu' and method 'ivw_minu_onClick'");
    target.ivw_minu = Utils.castView(view, R.id.ivw_minu, "field 'ivw_minu'", ImageView.class);
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_minu_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddMinusNumView target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_num = null;
    target.ivw_add = null;
    target.ivw_minu = null;

    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
  }
}
