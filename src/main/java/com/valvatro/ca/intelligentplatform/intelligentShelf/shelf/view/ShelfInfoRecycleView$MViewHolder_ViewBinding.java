/*
 * Wires a ShelfInfoRecycleView.MViewHolder to its row layout. The constructor looks up each
 * required child view by id and stores it on the holder. It attaches debounced click listeners
 * that forward to the holder's relaunch and delete handlers, then resolves the holder's colors and
 * drawables from the row's Context. unbind undoes the view and listener part and may be called
 * once per binding.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.valvatro.ca.intelligentplatform.R;

public class ShelfInfoRecycleView$MViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets this to null, which is how a second unbind is detected.
   */
  private ShelfInfoRecycleView.MViewHolder target;

  /**
   * Relaunch text view, kept so unbind can remove its click listener.
   */
  private View view2131231417;

  /**
   * Delete button view; the holder has no field for it, so this reference is the only way unbind
   * can reach it to clear its listener.
   */
  private View view2131230779;

  @UiThread
  public ShelfInfoRecycleView$MViewHolder_ViewBinding(ShelfInfoRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with the id or the view is not of the
    // given class, so a layout missing any of these ids fails here rather than later with a
    // NullPointerException.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.tvw_status = Utils.findRequiredViewAsType(source, R.id.tvw_status, "field 'tvw_status'", TextView.class);
    target.tvw_control = Utils.findRequiredViewAsType(source, R.id.tvw_control, "field 'tvw_control'", TextView.class);
    target.tvw_date = Utils.findRequiredViewAsType(source, R.id.tvw_date, "field 'tvw_date'", TextView.class);
    // The relaunch view is both stored as a field and given a click handler, so it is looked up
    // once and cast separately.
    view = Utils.findRequiredView(source, R.id.tvw_relaunch, "field 'tvw_relaunch' and method 'tvw_relaunch_onClick'");
    target.tvw_relaunch = Utils.castView(view, R.id.tvw_relaunch, "field 'tvw_relaunch'", TextView.class);
    view2131231417 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_relaunch_onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'btnDelete_onClick'");
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDelete_onClick();
      }
    });
    // Colors and drawables are resolved once per holder from the row view's Context; unbind leaves
    // these values in place.
    Context context = source.getContext();
    target.cl_f07320 = ContextCompat.getColor(context, R.color.cl_f07320);
    target.cl_2078f0 = ContextCompat.getColor(context, R.color.cl_2078f0);
    target.cl_cc2821 = ContextCompat.getColor(context, R.color.cl_cc2821);
    target.cl_999999 = ContextCompat.getColor(context, R.color.cl_999999);
    target.cl_white = ContextCompat.getColor(context, R.color.white);
    target.shape_bg_ffedca_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_ffedca_round);
    target.shape_bg_d6ebfe_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_d6ebfe_round);
    target.shape_bg_ffdcdb_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_ffdcdb_round);
    target.shape_bg_efefef_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_efefef_round);
    target.shape_bg_cc2821_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_bg_cc2821_radius_3);
    target.shape_line_cc2821_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_line_cc2821_radius_3);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfInfoRecycleView.MViewHolder target = this.target;
    // A binding is single-use: unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.tvw_title = null;
    target.tvw_status = null;
    target.tvw_control = null;
    target.tvw_date = null;
    target.tvw_relaunch = null;

    // Clearing the listeners drops the anonymous classes that reference the holder, so the views
    // no longer keep it reachable.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
  }
}
