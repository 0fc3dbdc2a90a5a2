/*
 * Binds a SelectDisplayClassRecycleView.MViewHolder to its row view through Butterknife. The
 * constructor finds the name TextView and resolves the white and cl_f6f6f6 color resources into
 * ints. unbind drops the view reference and refuses to run twice.
 */
package com.valvatro.ca.intelligentplatform.subclass.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SelectDisplayClassRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private SelectDisplayClassRecycleView.MViewHolder target;

  @UiThread
  public SelectDisplayClassRecycleView$MViewHolder_ViewBinding(SelectDisplayClassRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails when the inflated row has no tvw_shelf_name TextView; this list reuses the
    // big-category row layout, which must keep that id.
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);

    Context context = source.getContext();
    // Colors are read once from the row's context, so each bind paints from plain ints.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.cl_f6f6f6 = ContextCompat.getColor(context, R.color.cl_f6f6f6);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDisplayClassRecycleView.MViewHolder target = this.target;
    // target is cleared before the field, so a repeated unbind fails fast instead of quietly
    // touching a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_shelf_name = null;
  }
}
