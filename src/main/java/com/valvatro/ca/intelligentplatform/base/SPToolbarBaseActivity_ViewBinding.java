/*
 * Wires the toolbar views, the back-button click and two colors of SPToolbarBaseActivity from a
 * root view, and undoes this in unbind. The one-argument constructor uses the window's decor view
 * as root, so the content view must already be set or the required lookups fail.
 */
package com.valvatro.ca.intelligentplatform.base;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SPToolbarBaseActivity_ViewBinding implements Unbinder {
  private SPToolbarBaseActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewBack;

  @UiThread
  public SPToolbarBaseActivity_ViewBinding(SPToolbarBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPToolbarBaseActivity_ViewBinding(final SPToolbarBaseActivity target, View source) {
    this.target = target;

    // An optional lookup: clt_title_bg stays null when the layout lacks it, while the other views
    // are required and binding fails without them.
    target.clt_title_bg = Utils.findOptionalViewAsType(source, R.id.clt_title_bg, "field 'clt_title_bg'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "field 'view_back' and method 'view_back_OnClick'");
    target.view_back = Utils.castView(view, R.id.view_back, "field 'view_back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops repeat taps made in quick succession, then forwards to
    // view_back_OnClick, which subclasses may override.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_OnClick();
      }
    });
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");

    Context context = source.getContext();
    target.cl_transparent = ContextCompat.getColor(context, R.color.transparent);
    target.cl_white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    SPToolbarBaseActivity target = this.target;
    // Unbinding twice is rejected; subclasses call this after clearing their own fields, as
    // @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_title_bg = null;
    target.view_back = null;
    target.tvw_title = null;
    target.view_line = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
