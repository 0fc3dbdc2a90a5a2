/*
 * Assigns four views, looked up by id under the root, to StatisticalDataFragment's package-visible
 * fields, and nulls them on unbind. With ButterKnife, findRequiredViewAsType raises an error that
 * names the field when a view is missing or is of the wrong class, so the layout must contain all
 * four ids with matching view types.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalDataRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.StatisticalLeftRecycleView;
import com.valvatro.ca.intelligentplatform.view.ScrollListenerHorizontalScrollView;

public class StatisticalDataFragment_ViewBinding implements Unbinder {
  private StatisticalDataFragment target;

  public StatisticalDataFragment_ViewBinding(StatisticalDataFragment target, View source) {
    this.target = target;

    target.hsvw_right_list = Utils.findRequiredViewAsType(source, R.id.hsvw_right_list, "field 'hsvw_right_list'", ScrollListenerHorizontalScrollView.class);
    target.hsvw_header = Utils.findRequiredViewAsType(source, R.id.hsvw_header, "field 'hsvw_header'", ScrollListenerHorizontalScrollView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", StatisticalDataRecycleView.class);
    target.rcv_left_list = Utils.findRequiredViewAsType(source, R.id.rcv_left_list, "field 'rcv_left_list'", StatisticalLeftRecycleView.class);
  }

  @Override
  public void unbind() {
    StatisticalDataFragment target = this.target;
    // unbind can run only once: the target is cleared first, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsvw_right_list = null;
    target.hsvw_header = null;
    target.rcv_list = null;
    target.rcv_left_list = null;
  }
}
