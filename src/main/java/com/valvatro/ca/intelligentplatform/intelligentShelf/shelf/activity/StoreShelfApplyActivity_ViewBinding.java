/*
 * Connects StoreShelfApplyActivity's fields to views in its layout and sends four views' clicks to
 * its handler methods, on top of the base activity's toolbar bindings. Construction looks up every
 * view by id, so a layout that lacks any of these ids fails at bind time rather than later, when
 * the view is used. unbind undoes the work in a fixed order: it clears the target's fields,
 * removes each listener through the View kept for it, and then lets the base class clear its own
 * bindings.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;

/**
 * Binds StoreShelfApplyActivity's form rows, the add-shelf entry and the submit button, and its
 * click handlers, on top of the toolbar bindings.
 */
public class StoreShelfApplyActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  /**
   * Set in the constructor and set to null by unbind. A null value is how a second unbind call is
   * detected.
   */
  private StoreShelfApplyActivity target;

  /**
   * These are kept only so unbind can remove the click listeners. The last two views have no field
   * on the activity at all.
   */
  private View viewBtnAddStoreShelf;
  private View viewSiDefaultShelfType;
  private View viewTvwSetShelfRule;
  private View viewCltEditShelf;

  public StoreShelfApplyActivity_ViewBinding(StoreShelfApplyActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before binding, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public StoreShelfApplyActivity_ViewBinding(final StoreShelfApplyActivity target, View source) {
    // The base binding runs first, so toolbar views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type. The message
    // strings name the field or method for that error.
    target.ivw_editShelf = Utils.findRequiredViewAsType(source, R.id.ivw_editShelf, "field 'ivw_editShelf'", ImageView.class);
    target.tvw_editShelf = Utils.findRequiredViewAsType(source, R.id.tvw_editShelf, "field 'tvw_editShelf'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // This view gets both a field and a click handler, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_store_shelf, "field 'btn_add_store_shelf' and method 'btn_add_store_shelf_onClick'");
    target.btn_add_store_shelf = Utils.castView(view, R.id.btn_add_store_shelf, "field 'btn_add_store_shelf'", Button.class);
    viewBtnAddStoreShelf = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_add_store_shelf_onClick();
      }
    });
    target.si_storeWidth = Utils.findRequiredViewAsType(source, R.id.si_storeWidth, "field 'si_storeWidth'", StoreInfoItemView.class);
    target.si_storeLength = Utils.findRequiredViewAsType(source, R.id.si_storeLength, "field 'si_storeLength'", StoreInfoItemView.class);
    target.si_storeLevel = Utils.findRequiredViewAsType(source, R.id.si_storeLevel, "field 'si_storeLevel'", StoreInfoItemView.class);
    target.si_centralisland_shelf = Utils.findRequiredViewAsType(source, R.id.si_centralisland_shelf, "field 'si_centralisland_shelf'", StoreInfoItemView.class);
    target.si_side_rack = Utils.findRequiredViewAsType(source, R.id.si_side_rack, "field 'si_side_rack'", StoreInfoItemView.class);
    view = Utils.findRequiredView(source, R.id.si_default_shelf_type, "field 'si_default_shelf_type' and method 'si_default_shelf_type_onClick'");
    target.si_default_shelf_type = Utils.castView(view, R.id.si_default_shelf_type, "field 'si_default_shelf_type'", StoreInfoItemView.class);
    viewSiDefaultShelfType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.si_default_shelf_type_onClick();
      }
    });
    target.cl_container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'cl_container'", ConstraintLayout.class);
    // Only the click is bound here, and the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tvw_setShelf_rule, "method 'tvw_setShelf_rule_onClick'");
    viewTvwSetShelfRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_setShelf_rule_onClick();
      }
    });
    // The view with id clt_editShelf routes to si_storeShelf_onClick, so the handler name does not
    // match the id.
    view = Utils.findRequiredView(source, R.id.clt_editShelf, "method 'si_storeShelf_onClick'");
    viewCltEditShelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.si_storeShelf_onClick();
      }
    });

    // The colour is resolved once, from the source view's context, and stored as an int. unbind
    // leaves it in place.
    target.cl_cc2821 = ContextCompat.getColor(source.getContext(), R.color.cl_cc2821);
  }

  @Override
  public void unbind() {
    StoreShelfApplyActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds these views after unbinding.
    target.ivw_editShelf = null;
    target.tvw_editShelf = null;
    target.view_line = null;
    target.btn_add_store_shelf = null;
    target.si_storeWidth = null;
    target.si_storeLength = null;
    target.si_storeLevel = null;
    target.si_centralisland_shelf = null;
    target.si_side_rack = null;
    target.si_default_shelf_type = null;
    target.cl_container = null;

    // Listeners are removed through the kept views, because two of them have no activity field to
    // reach them by.
    viewBtnAddStoreShelf.setOnClickListener(null);
    viewBtnAddStoreShelf = null;
    viewSiDefaultShelfType.setOnClickListener(null);
    viewSiDefaultShelfType = null;
    viewTvwSetShelfRule.setOnClickListener(null);
    viewTvwSetShelfRule = null;
    viewCltEditShelf.setOnClickListener(null);
    viewCltEditShelf = null;

    // The base class is cleared last, after this class's own fields.
    super.unbind();
  }
}
