/*
 * Binds SetShelfInfoActivity after the toolbar base has bound its own views. Required views are
 * looked up by id, cast and stored in the activity's fields. Eight views get debounced click
 * handlers that call the activity's methods, and three colours are resolved once. unbind reverses
 * all of this and may run only once; the kept view references exist so unbind can remove the
 * listeners.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.DisProportionSetUpRecycleView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.SelectShelfNumView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;

/**
 * Binds SetShelfInfoActivity's form rows, lists and buttons, and their click handlers, on top of
 * the toolbar bindings.
 */
public class SetShelfInfoActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private SetShelfInfoActivity target;

  /**
   * Kept only so unbind can remove each click listener; tvw_select_shelf, tvw_select_ip and
   * tvw_select_display_class are not stored in the activity at all.
   */
  private View viewTvwSelectShelf;
  private View viewSiShelfType;
  private View viewCltIpControl;
  private View viewTvwSelectIp;
  private View viewTvwSelectDisplayClass;
  private View viewCltGoodInStock;
  private View viewIvwAddImg;
  private View viewBtnConfirm;

  public SetShelfInfoActivity_ViewBinding(SetShelfInfoActivity target) {
    // Uses the window's decor view as source, so ids are searched in the whole window, toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  public SetShelfInfoActivity_ViewBinding(final SetShelfInfoActivity target, View source) {
    // The base binds the toolbar views first; this class then adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
    // castView throws if the view is not a Button, using the same description.
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    viewBtnConfirm = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click,
    // it ignores further clicks on any bound view until a re-enable posted to the main thread
    // runs, so a double tap on confirm calls btn_confirm_onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; none of these views take
    // clicks here.
    target.rv_display_class_detail = Utils.findRequiredViewAsType(source, R.id.rv_display_class_detail, "field 'rv_display_class_detail'", RecyclerView.class);
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
    target.tvw_ip_control_name = Utils.findRequiredViewAsType(source, R.id.tvw_ip_control_name, "field 'tvw_ip_control_name'", TextView.class);
    target.tvw_select_ip_name = Utils.findRequiredViewAsType(source, R.id.tvw_select_ip_name, "field 'tvw_select_ip_name'", TextView.class);
    target.tvw_display_class_name = Utils.findRequiredViewAsType(source, R.id.tvw_display_class_name, "field 'tvw_display_class_name'", TextView.class);
    target.tvw_goodInStock_name = Utils.findRequiredViewAsType(source, R.id.tvw_goodInStock_name, "field 'tvw_goodInStock_name'", TextView.class);
    target.cbx_set_proportion = Utils.findRequiredViewAsType(source, R.id.cbx_set_proportion, "field 'cbx_set_proportion'", CheckBox.class);
    target.view_select_num = Utils.findRequiredViewAsType(source, R.id.view_select_num, "field 'view_select_num'", SelectShelfNumView.class);
    target.other_display_ll = Utils.findRequiredViewAsType(source, R.id.other_display_ll, "field 'other_display_ll'", RelativeLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // rvw_proportionSetUp must be a DisProportionSetUpRecycleView, not just any RecyclerView, or
    // the cast fails.
    target.rvw_proportionSetUp = Utils.findRequiredViewAsType(source, R.id.rvw_proportionSetUp, "field 'rvw_proportionSetUp'", DisProportionSetUpRecycleView.class);
    target.cl_display_class_detail = Utils.findRequiredViewAsType(source, R.id.cl_display_class_detail, "field 'cl_display_class_detail'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.clt_ip_control, "field 'clt_ip_control' and method 'clt_ip_control_onClick'");
    target.clt_ip_control = Utils.castView(view, R.id.clt_ip_control, "field 'clt_ip_control'", ConstraintLayout.class);
    viewCltIpControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clt_ip_control_onClick();
      }
    });
    target.clt_ip_select = Utils.findRequiredViewAsType(source, R.id.clt_ip_select, "field 'clt_ip_select'", ConstraintLayout.class);
    target.clt_display_class = Utils.findRequiredViewAsType(source, R.id.clt_display_class, "field 'clt_display_class'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.clt_goodInStock, "field 'clt_goodInStock' and method 'clt_goodInStock_onClick'");
    target.clt_goodInStock = Utils.castView(view, R.id.clt_goodInStock, "field 'clt_goodInStock'", ConstraintLayout.class);
    viewCltGoodInStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clt_goodInStock_onClick();
      }
    });
    target.clt_add_img = Utils.findRequiredViewAsType(source, R.id.clt_add_img, "field 'clt_add_img'", ConstraintLayout.class);
    target.clt_edt_dis = Utils.findRequiredViewAsType(source, R.id.clt_edt_dis, "field 'clt_edt_dis'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivw_add_img, "field 'ivw_add_img' and method 'ivw_add_img_onClick'");
    target.ivw_add_img = Utils.castView(view, R.id.ivw_add_img, "field 'ivw_add_img'", ImageView.class);
    viewIvwAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_add_img_onClick();
      }
    });
    target.ivw_show_pic = Utils.findRequiredViewAsType(source, R.id.ivw_show_pic, "field 'ivw_show_pic'", ImageView.class);
    // view4 is kept as a plain View with no cast.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    view = Utils.findRequiredView(source, R.id.si_shelf_type, "field 'si_shelf_type' and method 'si_shelf_type_onClick'");
    target.si_shelf_type = Utils.castView(view, R.id.si_shelf_type, "field 'si_shelf_type'", StoreInfoItemView.class);
    viewSiShelfType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.si_shelf_type_onClick();
      }
    });
    // Bound for its click only; the description names no field because the activity keeps none.
    view = Utils.findRequiredView(source, R.id.tvw_select_shelf, "method 'tvw_select_shelf_onClick'");
    viewTvwSelectShelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_select_shelf_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_select_ip, "method 'tvw_select_ip_onClick'");
    viewTvwSelectIp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_select_ip_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_select_display_class, "method 'tvw_select_display_class_onClick'");
    viewTvwSelectDisplayClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_select_display_class_onClick();
      }
    });

    // Colours are resolved once with the source's context, so each field holds a plain ARGB int
    // for later use.
    target.cl_333333 = ContextCompat.getColor(source.getContext(), R.color.cl_333333);
    target.cl_cc2821 = ContextCompat.getColor(source.getContext(), R.color.cl_cc2821);
    target.cl_cccccc = ContextCompat.getColor(source.getContext(), R.color.cl_cccccc);
  }

  @Override
  public void unbind() {
    SetShelfInfoActivity target = this.target;
    // A second unbind throws rather than clearing the fields of an activity it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any repeated call.
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.btn_confirm = null;
    target.rv_display_class_detail = null;
    target.tvw_shelf_name = null;
    target.tvw_ip_control_name = null;
    target.tvw_select_ip_name = null;
    target.tvw_display_class_name = null;
    target.tvw_goodInStock_name = null;
    target.cbx_set_proportion = null;
    target.view_select_num = null;
    target.other_display_ll = null;
    target.et_remark = null;
    target.rvw_proportionSetUp = null;
    target.cl_display_class_detail = null;
    target.clt_ip_control = null;
    target.clt_ip_select = null;
    target.clt_display_class = null;
    target.clt_goodInStock = null;
    target.clt_add_img = null;
    target.clt_edt_dis = null;
    target.ivw_add_img = null;
    target.ivw_show_pic = null;
    target.view4 = null;
    target.si_shelf_type = null;

    // Removing the listeners drops the references to the activity that the views hold through
    // them.
    viewTvwSelectShelf.setOnClickListener(null);
    viewTvwSelectShelf = null;
    viewSiShelfType.setOnClickListener(null);
    viewSiShelfType = null;
    viewCltIpControl.setOnClickListener(null);
    viewCltIpControl = null;
    viewTvwSelectIp.setOnClickListener(null);
    viewTvwSelectIp = null;
    viewTvwSelectDisplayClass.setOnClickListener(null);
    viewTvwSelectDisplayClass = null;
    viewCltGoodInStock.setOnClickListener(null);
    viewCltGoodInStock = null;
    viewIvwAddImg.setOnClickListener(null);
    viewIvwAddImg = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    // The base clears the toolbar bindings after this class's own are gone.
    super.unbind();
  }
}
