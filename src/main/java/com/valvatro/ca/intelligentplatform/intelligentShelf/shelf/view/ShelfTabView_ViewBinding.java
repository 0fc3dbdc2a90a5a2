/*
 * Binds a ShelfTabView to its layout by finding the left and right tab text views and storing them
 * in the target's fields. Taps on them are routed to the target's tvw_left_onClic and
 * tvw_right_onClic. It also copies three colors and two background drawables from the source
 * context into the target. The one-argument constructor uses the target itself as the view root to
 * search. unbind reverses the view and listener wiring and may run only once.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class ShelfTabView_ViewBinding implements Unbinder {
  private ShelfTabView target;

  private View view2131231404;

  private View view2131231421;

  public ShelfTabView_ViewBinding(ShelfTabView target) {
    this(target, target);
  }

  public ShelfTabView_ViewBinding(final ShelfTabView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description in its message if the layout lacks this
    // id, so a renamed id breaks binding at construction rather than later.
    view = Utils.findRequiredView(source, R.id.tvw_left, "field 'tvw_left' and method 'tvw_left_onClic'");
    target.tvw_left = Utils.castView(view, R.id.tvw_left, "field 'tvw_left'", TextView.class);
    // The view is kept here so unbind can still detach its listener after the target's field has
    // been cleared.
    view2131231404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvw_left_onClic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_right, "field 'tvw_right' and method 'tvw_right_onClic'");
    target.tvw_right = Utils.castView(view, R.id.tvw_right, "field 'tvw_right'", TextView.class);
    view2131231421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvw_right_onClic();
      }
    });

    // Colors and drawables are resolved once from the source context; unbind does not clear these
    // fields.
    Context context = source.getContext();
    target.cl_white = ContextCompat.getColor(context, R.color.white);
    target.cl_red = ContextCompat.getColor(context, R.color.cl_red);
    target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
    target.shape_bg_cc2821_left_tb_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_bg_cc2821_left_tb_radius_3);
    target.shape_bg_cc2821_right_tb_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_bg_cc2821_right_tb_radius_3);
  }

  @Override
  public void unbind() {
    ShelfTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_left = null;
    target.tvw_right = null;

    view2131231404.setOnClickListener(null);
    view2131231404 = null;
    view2131231421.setOnClickListener(null);
    view2131231421 = null;
  }
}
