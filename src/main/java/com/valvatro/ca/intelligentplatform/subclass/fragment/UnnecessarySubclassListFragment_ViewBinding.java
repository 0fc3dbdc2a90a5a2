/*
 * Connects UnnecessarySubclassListFragment to its views: the constructor finds the two list
 * headers, the two refresh layouts, the two recycler views and the date text by id in the source
 * view and assigns them to the fragment's fields, and unbind() sets each of them back to null.
 */
package com.valvatro.ca.intelligentplatform.subclass.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.subclass.view.UnnecessarySubclassRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnnecessarySubclassListFragment_ViewBinding implements Unbinder {
  private UnnecessarySubclassListFragment target;

  public UnnecessarySubclassListFragment_ViewBinding(UnnecessarySubclassListFragment target,
      View source) {
    this.target = target;

    // The header ids have a _tvw suffix that the field names lack; the third argument only names
    // the field in the error thrown when a view is not found or has another type.
    target.temporary_unnecessaryClass_title = Utils.findRequiredViewAsType(source, R.id.temporary_unnecessaryClass_title_tvw, "field 'temporary_unnecessaryClass_title'", TextView.class);
    target.future_unnecessaryClass_title = Utils.findRequiredViewAsType(source, R.id.future_unnecessaryClass_title_tvw, "field 'future_unnecessaryClass_title'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_unnecessaryClass = Utils.findRequiredViewAsType(source, R.id.rcv_unnecessaryClass, "field 'rcv_unnecessaryClass'", UnnecessarySubclassRecycleView.class);
    target.future_refresh_layout = Utils.findRequiredViewAsType(source, R.id.future_refresh_layout, "field 'future_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_futureUnnecessaryClass = Utils.findRequiredViewAsType(source, R.id.rcv_futureUnnecessaryClass, "field 'rcv_futureUnnecessaryClass'", UnnecessarySubclassRecycleView.class);
    target.tvw_actionDate = Utils.findRequiredViewAsType(source, R.id.tvw_actionDate, "field 'tvw_actionDate'", TextView.class);
  }

  @Override
  public void unbind() {
    UnnecessarySubclassListFragment target = this.target;
    // The target reference is cleared before the fields, so any later unbind() call throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temporary_unnecessaryClass_title = null;
    target.future_unnecessaryClass_title = null;
    target.refresh_layout = null;
    target.rcv_unnecessaryClass = null;
    target.future_refresh_layout = null;
    target.rcv_futureUnnecessaryClass = null;
    target.tvw_actionDate = null;
  }
}
