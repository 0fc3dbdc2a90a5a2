/*
 * Connects a SelectDCBigCategoryRecycleView row holder to its view. The constructor finds the name
 * text and resolves the white and light-grey background colours from resources through the row's
 * context, and unbind drops the text view reference.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SelectDCBigCategoryRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private SelectDCBigCategoryRecycleView.MViewHolder target;

  @UiThread
  public SelectDCBigCategoryRecycleView$MViewHolder_ViewBinding(SelectDCBigCategoryRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.cl_f6f6f6 = ContextCompat.getColor(context, R.color.cl_f6f6f6);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDCBigCategoryRecycleView.MViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two colours are plain ints, so only the view reference needs clearing.
    target.tvw_shelf_name = null;
  }
}
