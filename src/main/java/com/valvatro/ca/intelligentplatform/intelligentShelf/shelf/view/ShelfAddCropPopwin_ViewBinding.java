/*
 * Connects a ShelfAddCropPopwin to its inflated layout. The constructor looks up each required
 * view by id into the target's fields, wraps the six action text views in debouncing click
 * listeners that call the matching handlers, and reads the crop width dimension. unbind reverses
 * this: it clears the target's fields, removes the listeners and forgets the six clickable views.
 * A binding can be unbound only once.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

/**
 * Binds the shelf menu's actions, dividers and pointer, and routes each action's click to its
 * handler.
 */
public class ShelfAddCropPopwin_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is refused with IllegalStateException.
   */
  private ShelfAddCropPopwin target;

  /**
   * These six views are kept only so unbind can remove the click listener from each action view.
   */
  private View viewTvwCrop;
  private View viewTvwDelete;
  private View viewTvwWhirling;
  private View viewTvwEdit;
  private View viewTvwAddArrow;
  private View viewTvwScale;

  @UiThread
  public ShelfAddCropPopwin_ViewBinding(final ShelfAddCropPopwin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout that lacks any of
    // these views fails at bind time rather than later.
    target.view_point = Utils.findRequiredView(source, R.id.view_point, "field 'view_point'");
    target.pop_bg = Utils.findRequiredViewAsType(source, R.id.pop_bg, "field 'pop_bg'", ConstraintLayout.class);
    // One lookup serves both the field and the click handler, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.tvw_crop, "field 'tvw_crop' and method 'tvw_crop_onClick'");
    target.tvw_crop = Utils.castView(view, R.id.tvw_crop, "field 'tvw_crop'", TextView.class);
    viewTvwCrop = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been released
    // on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_crop_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_delete, "field 'tvw_delete' and method 'tvw_delete_onClick'");
    target.tvw_delete = Utils.castView(view, R.id.tvw_delete, "field 'tvw_delete'", TextView.class);
    viewTvwDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_delete_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_whirling, "field 'tvw_whirling' and method 'tvw_whirling_onClick'");
    target.tvw_whirling = Utils.castView(view, R.id.tvw_whirling, "field 'tvw_whirling'", TextView.class);
    viewTvwWhirling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_whirling_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_edit, "field 'tvw_edit' and method 'tvw_edit_onClick'");
    target.tvw_edit = Utils.castView(view, R.id.tvw_edit, "field 'tvw_edit'", TextView.class);
    viewTvwEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_edit_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_add_arrow, "field 'tvw_add_arrow' and method 'tvw_add_arrow_onClick'");
    target.tvw_add_arrow = Utils.castView(view, R.id.tvw_add_arrow, "field 'tvw_add_arrow'", TextView.class);
    viewTvwAddArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_add_arrow_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_scale, "field 'tvw_scale' and method 'tvw_scale_onClick'");
    target.tvw_scale = Utils.castView(view, R.id.tvw_scale, "field 'tvw_scale'", TextView.class);
    viewTvwScale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_scale_onClick();
      }
    });
    // The divider lines and the shelf name label have no click handler, so they are not kept for
    // unbind.
    target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
    target.view_line_3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3'");
    target.view_line_4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'view_line_4'");
    target.view_line_5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'view_line_5'");
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);

    // Read once, in pixels, from resources at bind time.
    target.shelf_edit_crop_width = source.getContext().getResources().getDimension(R.dimen.shelf_edit_crop_width);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfAddCropPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so the binding counts as used from the start of unbind.
    this.target = null;

    target.view_point = null;
    target.pop_bg = null;
    target.tvw_crop = null;
    target.tvw_delete = null;
    target.tvw_whirling = null;
    target.tvw_edit = null;
    target.tvw_add_arrow = null;
    target.tvw_scale = null;
    target.view_line_2 = null;
    target.view_line_3 = null;
    target.view_line_4 = null;
    target.view_line_5 = null;
    target.tvw_shelf_name = null;

    // The listeners are removed so the views no longer hold a reference back to the target through
    // them.
    viewTvwCrop.setOnClickListener(null);
    viewTvwCrop = null;
    viewTvwDelete.setOnClickListener(null);
    viewTvwDelete = null;
    viewTvwWhirling.setOnClickListener(null);
    viewTvwWhirling = null;
    viewTvwEdit.setOnClickListener(null);
    viewTvwEdit = null;
    viewTvwAddArrow.setOnClickListener(null);
    viewTvwAddArrow = null;
    viewTvwScale.setOnClickListener(null);
    viewTvwScale = null;
  }
}
