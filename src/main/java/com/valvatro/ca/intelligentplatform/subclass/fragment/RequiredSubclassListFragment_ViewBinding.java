/*
 * Connects RequiredSubclassListFragment to its inflated views: the constructor finds the refresh
 * layout, the recycler view and the date text by id in the source view and stores them in the
 * fragment's fields, and unbind() clears those fields again.
 */
package com.valvatro.ca.intelligentplatform.subclass.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.subclass.view.RequiredSubclassRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RequiredSubclassListFragment_ViewBinding implements Unbinder {
  private RequiredSubclassListFragment target;

  public RequiredSubclassListFragment_ViewBinding(RequiredSubclassListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type, and the
    // third argument names the field in that error.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rvw_requiredClass = Utils.findRequiredViewAsType(source, R.id.rvw_requiredClass, "field 'rvw_requiredClass'", RequiredSubclassRecycleView.class);
    target.tvw_actionDate = Utils.findRequiredViewAsType(source, R.id.tvw_actionDate, "field 'tvw_actionDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RequiredSubclassListFragment target = this.target;
    // A second unbind() fails at once, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rvw_requiredClass = null;
    target.tvw_actionDate = null;
  }
}
