/*
 * Copies the views of the activity's layout into the activity's fields and connects click
 * handlers, and unbind undoes both. The one-argument constructor passes the window's decor view as
 * the root. The two-argument constructor looks up each id under that root, stores typed views in
 * the activity, and attaches a DebouncingOnClickListener to each clickable view; each listener
 * calls the matching handler method on the activity. The views that have listeners are also kept
 * in this object, so unbind can detach them later. unbind clears the activity's fields and can be
 * called only once.
 */
package com.valvatro.ca.intelligentplatform.subclass.activtity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.subclass.view.SelectBigCategoryRecycleView;
import com.valvatro.ca.intelligentplatform.subclass.view.SelectDisplayClassRecycleView;
import com.valvatro.ca.intelligentplatform.subclass.view.SelectScItemRecycleView;
import com.valvatro.ca.intelligentplatform.subclass.view.SelectSmallCategoryRecycleView;

public class SubclassSelectListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; a null value means the bindings are already
   * cleared.
   */
  private SubclassSelectListActivity target;

  /**
   * Kept here only so unbind can remove the click listener; the three button fields below serve
   * the same purpose.
   */
  private View ivwCleanView;

  private View btnCancelView;

  private View btnResetView;

  private View btnConfirmView;

  public SubclassSelectListActivity_ViewBinding(SubclassSelectListActivity target) {
    // The activity's layout must already be set, because every id is searched for under this root.
    this(target, target.getWindow().getDecorView());
  }

  public SubclassSelectListActivity_ViewBinding(final SubclassSelectListActivity target,
      View source) {
    this.target = target;

    // Butter Knife's Utils throws IllegalStateException, with the quoted description in the
    // message, if the id is missing or the view has the wrong type.
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    View view;
    // ivw_clean is both a field and a click target, so it is found once without a type and then
    // cast; the description names both uses.
    view = Utils.findRequiredView(source, R.id.ivw_clean, "field 'ivw_clean' and method 'ivw_clean_onClick'");
    target.ivw_clean = Utils.castView(view, R.id.ivw_clean, "field 'ivw_clean'", ImageView.class);
    ivwCleanView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, and this
    // applies across all debounced views, so a rapid double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_clean_onClick();
      }
    });
    target.rcv_bigCategory = Utils.findRequiredViewAsType(source, R.id.rcv_bigCategory, "field 'rcv_bigCategory'", SelectBigCategoryRecycleView.class);
    target.rcv_display = Utils.findRequiredViewAsType(source, R.id.rcv_display, "field 'rcv_display'", SelectDisplayClassRecycleView.class);
    target.rcv_smallCategory = Utils.findRequiredViewAsType(source, R.id.rcv_smallCategory, "field 'rcv_smallCategory'", SelectSmallCategoryRecycleView.class);
    target.rcv_smallCategory_item = Utils.findRequiredViewAsType(source, R.id.rcv_smallCategory_item, "field 'rcv_smallCategory_item'", SelectScItemRecycleView.class);
    target.clt_add_item = Utils.findRequiredViewAsType(source, R.id.clt_add_item, "field 'clt_add_item'", ConstraintLayout.class);
    target.tvw_select_dsc = Utils.findRequiredViewAsType(source, R.id.tvw_select_dsc, "field 'tvw_select_dsc'", TextView.class);
    // The three buttons are never stored in the activity; they are looked up only to attach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btn_cancel_onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'btn_reset_onClick'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reset_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm_onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubclassSelectListActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_search = null;
    target.ivw_clean = null;
    target.rcv_bigCategory = null;
    target.rcv_display = null;
    target.rcv_smallCategory = null;
    target.rcv_smallCategory_item = null;
    target.clt_add_item = null;
    target.tvw_select_dsc = null;

    // Each anonymous listener captures the final target, so removing the listeners drops the
    // views' references to the activity.
    ivwCleanView.setOnClickListener(null);
    ivwCleanView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
