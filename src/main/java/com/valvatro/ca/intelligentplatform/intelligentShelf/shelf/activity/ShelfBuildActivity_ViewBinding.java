/*
 * Looks up the build screen's views inside a root view, stores them in the activity's fields, and
 * attaches click handlers that call back into the activity. The constructor does every lookup at
 * once. unbind reverses that work, so it must be called once, after the constructor, when the
 * views are no longer needed. The close and more buttons have no field on the activity, so their
 * views are kept in this object only to remove their listeners later.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfLevelRecycleView;

public class ShelfBuildActivity_ViewBinding implements Unbinder {
  private ShelfBuildActivity target;
  private View btnConfirmView;
  private View ivwSaveView;
  private View ivwCloseView;
  private View ivwMoreView;

  public ShelfBuildActivity_ViewBinding(ShelfBuildActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShelfBuildActivity_ViewBinding(final ShelfBuildActivity target, View source) {
    this.target = target;

    View view;
    // The confirm button and the save icon both route to ivw_save_onClick, so confirm and save
    // behave alike. Each lookup throws IllegalStateException if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'ivw_save_onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener drops further taps on these views until the current click has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_save_onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivw_save, "field 'ivw_save' and method 'ivw_save_onClick'");
    target.ivw_save = Utils.castView(view, R.id.ivw_save, "field 'ivw_save'", ImageView.class);
    ivwSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_save_onClick(p0);
      }
    });
    target.flt_con = Utils.findRequiredViewAsType(source, R.id.flt_con, "field 'flt_con'", FrameLayout.class);
    target.rvw_shelfLevel = Utils.findRequiredViewAsType(source, R.id.rvw_shelfLevel, "field 'rvw_shelfLevel'", ShelfLevelRecycleView.class);
    view = Utils.findRequiredView(source, R.id.ivw_close, "method 'ivw_close_onClick'");
    ivwCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_close_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivw_more, "method 'ivw_more_onClick'");
    ivwMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_more_onClick();
      }
    });
    // The color is resolved once from the root's context and stored as a plain int, so unbind does
    // not clear it.
    target.cl_f6f6f6 = ContextCompat.getColor(source.getContext(), R.color.cl_f6f6f6);
  }

  @Override
  public void unbind() {
    ShelfBuildActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_confirm = null;
    target.ivw_save = null;
    target.flt_con = null;
    target.rvw_shelfLevel = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivwSaveView.setOnClickListener(null);
    ivwSaveView = null;
    ivwCloseView.setOnClickListener(null);
    ivwCloseView = null;
    ivwMoreView.setOnClickListener(null);
    ivwMoreView = null;
  }
}
