/*
 * Uses ButterKnife to look up the two PlanarGraphFragment view fields by id under the given root,
 * and clears them again on unbind.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;

public class PlanarGraphFragment_ViewBinding implements Unbinder {
  private PlanarGraphFragment target;

  public PlanarGraphFragment_ViewBinding(PlanarGraphFragment target, View source) {
    this.target = target;

    target.clt_shelf_plane = Utils.findRequiredViewAsType(source, R.id.clt_shelf_plane, "field 'clt_shelf_plane'", ConstraintLayout.class);
    target.rvw_shelfLevel = Utils.findRequiredViewAsType(source, R.id.rvw_shelfLevel, "field 'rvw_shelfLevel'", ShelfLevelRecycleView.class);
  }

  @Override
  public void unbind() {
    PlanarGraphFragment target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_shelf_plane = null;
    target.rvw_shelfLevel = null;
  }
}
