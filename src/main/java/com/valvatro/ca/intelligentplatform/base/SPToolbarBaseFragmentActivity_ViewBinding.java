/*
 * Binds the back button, title view and white color of SPToolbarBaseFragmentActivity from a root
 * view, wires the back click, and clears all of these on unbind. The one-argument constructor
 * searches the window's decor view.
 */
package com.valvatro.ca.intelligentplatform.base;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SPToolbarBaseFragmentActivity_ViewBinding implements Unbinder {
  private SPToolbarBaseFragmentActivity target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View viewBack;

  @UiThread
  public SPToolbarBaseFragmentActivity_ViewBinding(SPToolbarBaseFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPToolbarBaseFragmentActivity_ViewBinding(final SPToolbarBaseFragmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups: binding fails if the layout has no view_back or tvw_title.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'view_back' and method 'view_back_OnClick'");
    target.view_back = Utils.castView(view, R.id.view_back, "field 'view_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_OnClick();
      }
    });
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);

    Context context = source.getContext();
    // Stores a resolved color value, which onCreate passes to the status-bar call.
    target.color_white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    SPToolbarBaseFragmentActivity target = this.target;
    // A second unbind is rejected; this class has no superclass bindings to clear, but @CallSuper
    // makes subclasses call it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_back = null;
    target.tvw_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
