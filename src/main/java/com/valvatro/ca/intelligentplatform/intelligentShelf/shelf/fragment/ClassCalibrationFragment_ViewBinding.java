/*
 * Connects ClassCalibrationFragment to its layout with ButterKnife. The constructor finds the
 * three required views and assigns them to the fragment's fields, and it wires the add-store-shelf
 * button to btn_add_store_shelf_onClick through a DebouncingOnClickListener, which ignores rapid
 * repeat clicks. unbind releases those references and the button listener; it can run only once.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;

public class ClassCalibrationFragment_ViewBinding implements Unbinder {
  private ClassCalibrationFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View btnAddStoreShelfView;

  @UiThread
  public ClassCalibrationFragment_ViewBinding(final ClassCalibrationFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the layout lacks the id, so a missing view fails at bind
    // time instead of later as a null field.
    target.clt_shelf_plane = Utils.findRequiredViewAsType(source, R.id.clt_shelf_plane, "field 'clt_shelf_plane'", ConstraintLayout.class);
    target.rvw_shelfLevel = Utils.findRequiredViewAsType(source, R.id.rvw_shelfLevel, "field 'rvw_shelfLevel'", ShelfLevelRecycleView.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    view = Utils.findRequiredView(source, R.id.btn_add_store_shelf, "method 'btn_add_store_shelf_onClick'");
    btnAddStoreShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btn_add_store_shelf_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassCalibrationFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_shelf_plane = null;
    target.rvw_shelfLevel = null;
    target.view_no_data = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    btnAddStoreShelfView.setOnClickListener(null);
    btnAddStoreShelfView = null;
  }
}
