/*
 * Fills ShelfDragView's drawable and colour fields from resources at the moment the binding is
 * built. The fields are assigned directly from this class, so they must stay visible within the
 * package. Every lookup goes through one context, so the values reflect that context's resources
 * at bind time, and a later configuration change is not picked up unless the binding is built
 * again.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.valvatro.ca.intelligentplatform.R;

/**
 * Resolves the shelf text and status colours and the compare badge background into the view's
 * package-private fields; nothing is held, so unbind has nothing to clear.
 */
public class ShelfDragView_ViewBinding implements Unbinder {
  /**
   * Uses the view's own context.
   */
  public ShelfDragView_ViewBinding(ShelfDragView target) {
    this(target, target.getContext());
  }

  /**
   * Kept for the View-based call. It only swaps in that view's context.
   */
  @Deprecated
  public ShelfDragView_ViewBinding(ShelfDragView target, View source) {
    this(target, source.getContext());
  }

  public ShelfDragView_ViewBinding(ShelfDragView target, Context context) {
    // The compare badge's background drawable.
    target.shape_bg_white_left_radius_2 = ContextCompat.getDrawable(context, R.drawable.shape_bg_white_left_radius_2);
    target.white = ContextCompat.getColor(context, R.color.white);
    target.cl_8a5c90 = ContextCompat.getColor(context, R.color.cl_8a5c90);
    target.cl_e72822 = ContextCompat.getColor(context, R.color.cl_e72822);
    target.cl_2a7ae6 = ContextCompat.getColor(context, R.color.cl_2a7ae6);
    target.cl_6551b6 = ContextCompat.getColor(context, R.color.cl_6551b6);
    target.cl_cb4c50 = ContextCompat.getColor(context, R.color.cl_cb4c50);
    target.cl_c37702 = ContextCompat.getColor(context, R.color.cl_c37702);
    target.cl_0c5a9f = ContextCompat.getColor(context, R.color.cl_0c5a9f);
    target.cl_039273 = ContextCompat.getColor(context, R.color.cl_039273);
    target.cl_666666 = ContextCompat.getColor(context, R.color.cl_666666);
    // Android resource names must be lowercase, so these mixed-case field names map to lowercase
    // resource ids.
    target.cl_ACACAC = ContextCompat.getColor(context, R.color.cl_acacac);
    target.cl_6E8498 = ContextCompat.getColor(context, R.color.cl_6e8498);
    target.cl_CBCBCB = ContextCompat.getColor(context, R.color.cl_cbcbcb);
    target.cl_DADADA = ContextCompat.getColor(context, R.color.cl_dadada);
  }

  /**
   * Intentionally empty: the binding holds no references and registers no listeners.
   */
  @Override
  public void unbind() {
  }
}
