/*
 * Connects ShelfBuildFragment to fragment_shelf_build with ButterKnife. The constructor looks up
 * the container, the shelf build view and the zoom control view and assigns them to the fragment's
 * fields; the fragment relies on these in onFragmentCreateView and afterwards. unbind sets the
 * fields back to null and throws if it is called a second time.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfBuildView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ZoomBottomControlView;

public class ShelfBuildFragment_ViewBinding implements Unbinder {
  private ShelfBuildFragment target;

  @UiThread
  public ShelfBuildFragment_ViewBinding(ShelfBuildFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, so a layout mismatch shows up at
    // bind time.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.shelfBuildView = Utils.findRequiredViewAsType(source, R.id.shelfBuildView, "field 'shelfBuildView'", ShelfBuildView.class);
    target.zoomBottomControlView = Utils.findRequiredViewAsType(source, R.id.zoomBottomControlView, "field 'zoomBottomControlView'", ZoomBottomControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfBuildFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContainer = null;
    target.shelfBuildView = null;
    target.zoomBottomControlView = null;
  }
}
