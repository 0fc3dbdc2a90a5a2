/*
 * Binds a history or store row holder's text view and delete icon. Clicks on the icon are routed
 * to the holder's ivw_delete_onClick through a debouncing listener. unbind clears the fields and
 * removes that listener, and it may run only once.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SearchApprovalRecycleView$HistoryAndStoreVH_ViewBinding implements Unbinder {
  private SearchApprovalRecycleView.HistoryAndStoreVH target;

  private View ivw_deleteView;

  @UiThread
  public SearchApprovalRecycleView$HistoryAndStoreVH_ViewBinding(
      final SearchApprovalRecycleView.HistoryAndStoreVH target, View source) {
    this.target = target;

    View view;
    target.tvw_con = Utils.findRequiredViewAsType(source, R.id.tvw_con, "field 'tvw_con'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivw_delete, "field 'ivw_delete' and method 'ivw_delete_onClick'");
    target.ivw_delete = Utils.castView(view, R.id.ivw_delete, "field 'ivw_delete'", ImageView.class);
    // The icon view is kept here because the holder's field is nulled in unbind, yet the listener
    // still has to be removed from this same view.
    ivw_deleteView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches ivw_delete_onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivw_delete_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchApprovalRecycleView.HistoryAndStoreVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_con = null;
    target.ivw_delete = null;

    ivw_deleteView.setOnClickListener(null);
    ivw_deleteView = null;
  }
}
