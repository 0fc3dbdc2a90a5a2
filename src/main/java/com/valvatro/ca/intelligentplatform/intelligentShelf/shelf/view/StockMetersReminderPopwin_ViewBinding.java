/*
 * Binds a StockMetersReminderPopwin to its layout by storing six views in the target's fields by
 * id and type. The submit and modify-shelf views both forward taps to the target's single
 * onViewClicked, which tells them apart by view id. The one-argument constructor treats the popup
 * itself as the root to search. unbind clears the fields and both listeners, and it throws if
 * called a second time.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class StockMetersReminderPopwin_ViewBinding implements Unbinder {
  private StockMetersReminderPopwin target;

  private View view2131231306;

  private View view2131231271;

  public StockMetersReminderPopwin_ViewBinding(StockMetersReminderPopwin target) {
    this(target, target);
  }

  public StockMetersReminderPopwin_ViewBinding(final StockMetersReminderPopwin target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates and casts the view. It fails with the quoted field
    // description if the id is missing or the view's type does not match.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tvTurnoverDays = Utils.findRequiredViewAsType(source, R.id.tv_turnover_days, "field 'tvTurnoverDays'", TextView.class);
    target.cl_display_class_detail = Utils.findRequiredViewAsType(source, R.id.cl_display_class_detail, "field 'cl_display_class_detail'", ConstraintLayout.class);
    target.rvDisplayClassDetail = Utils.findRequiredViewAsType(source, R.id.rv_display_class_detail, "field 'rvDisplayClassDetail'", RecyclerView.class);
    target.tvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tvBottomTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_shelf, "method 'onViewClicked'");
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StockMetersReminderPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call hits the null check above and throws instead
    // of touching views that are already cleared.
    this.target = null;

    target.tv_title = null;
    target.tv_note = null;
    target.tvTurnoverDays = null;
    target.cl_display_class_detail = null;
    target.rvDisplayClassDetail = null;
    target.tvBottomTips = null;

    view2131231306.setOnClickListener(null);
    view2131231306 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
  }
}
