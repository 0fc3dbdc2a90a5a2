/*
 * Binds the text view and the delete icon of a SearchSubclassRecycleView history or store row
 * holder, and routes taps on the icon to the holder's ivw_delete_onClick.
 */
package com.valvatro.ca.intelligentplatform.subclass.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SearchSubclassRecycleView$HistoryAndStoreVH_ViewBinding implements Unbinder {
  private SearchSubclassRecycleView.HistoryAndStoreVH target;

  /**
   * Kept separately so unbind can still detach the click listener after the holder's ivw_delete
   * field has been cleared.
   */
  private View ivwDeleteView;

  @UiThread
  public SearchSubclassRecycleView$HistoryAndStoreVH_ViewBinding(
      final SearchSubclassRecycleView.HistoryAndStoreVH target, View source) {
    this.target = target;

    target.tvw_con = Utils.findRequiredViewAsType(source, R.id.tvw_con, "field 'tvw_con'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivw_delete, "field 'ivw_delete' and method 'ivw_delete_onClick'");
    target.ivw_delete = Utils.castView(view, R.id.ivw_delete, "field 'ivw_delete'", ImageView.class);
    ivwDeleteView = view;
    // DebouncingOnClickListener ignores a tap arriving before the previous one has been handled,
    // so a quick double tap deletes one entry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_delete_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchSubclassRecycleView.HistoryAndStoreVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_con = null;
    target.ivw_delete = null;

    // Detaching the listener releases the holder that the anonymous listener captured as target.
    ivwDeleteView.setOnClickListener(null);
    ivwDeleteView = null;
  }
}
