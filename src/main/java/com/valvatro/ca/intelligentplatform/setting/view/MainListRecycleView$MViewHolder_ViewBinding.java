/*
 * Binds a MainListRecycleView row holder to its layout. It looks up the badge container, badge
 * count, label and icon by id, casting each to the holder's field type, and resolves the two text
 * colours once per holder. unbind clears the view references and may be called only once.
 */
package com.valvatro.ca.intelligentplatform.setting.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class MainListRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private MainListRecycleView.MViewHolder target;

  public MainListRecycleView$MViewHolder_ViewBinding(MainListRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or has the wrong view type, so a
    // layout mismatch shows up when the holder is created.
    target.notice_bg = Utils.findRequiredViewAsType(source, R.id.notice_cl, "field 'notice_bg'", ConstraintLayout.class);
    target.notice_number = Utils.findRequiredViewAsType(source, R.id.notice_number_tv, "field 'notice_number'", TextView.class);
    target.tvw_item_name = Utils.findRequiredViewAsType(source, R.id.tvw_item_name, "field 'tvw_item_name'", TextView.class);
    target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);

    Context context = source.getContext();
    target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
    target.cl_999999 = ContextCompat.getColor(context, R.color.cl_999999);
  }

  @Override
  public void unbind() {
    MainListRecycleView.MViewHolder target = this.target;
    // A second unbind throws rather than doing nothing. The colour ints are left as they are,
    // since they hold no view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_bg = null;
    target.notice_number = null;
    target.tvw_item_name = null;
    target.ivw_img = null;
  }
}
