/*
 * Binds ShelfApprovalDetailActivity's package-private view fields and click handlers from a root
 * view, and releases them again. The constructor looks up each required view by id and casts it to
 * the field type; for the right icon and the two approval buttons it also attaches a debouncing
 * listener that forwards to the matching _onClick method. It keeps those three views so unbind can
 * detach their listeners. unbind works once: it clears the target reference first, so a second
 * call throws IllegalStateException.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseFragmentActivity_ViewBinding;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

public class ShelfApprovalDetailActivity_ViewBinding extends SPToolbarBaseFragmentActivity_ViewBinding {
  private ShelfApprovalDetailActivity target;

  /**
   * Held only so unbind can detach the right icon's listener; the next two fields do the same for
   * the no-pass and pass buttons.
   */
  private View view2131231497;

  private View view2131230787;

  private View view2131230788;

  public ShelfApprovalDetailActivity_ViewBinding(ShelfApprovalDetailActivity target) {
    // The one-argument form binds against the window's decor view, so lookups search the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ShelfApprovalDetailActivity_ViewBinding(final ShelfApprovalDetailActivity target,
      View source) {
    // The parent binding handles the base toolbar views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.view_img_right, "field 'view_img_right' and method 'view_img_right_onClick'");
    target.view_img_right = Utils.castView(view, R.id.view_img_right, "field 'view_img_right'", ImageView.class);
    view2131231497 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_img_right_onClick();
      }
    });
    // The pager has no click handler, so it is found and cast in one step and not kept for unbind.
    target.vpg_detail = Utils.findRequiredViewAsType(source, R.id.vpg_detail, "field 'vpg_detail'", LazyBaseFragmentViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_no_pass, "field 'btn_no_pass' and method 'btn_no_pass_onClick'");
    target.btn_no_pass = Utils.castView(view, R.id.btn_no_pass, "field 'btn_no_pass'", Button.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_no_pass_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btn_pass' and method 'btn_pass_onClick'");
    target.btn_pass = Utils.castView(view, R.id.btn_pass, "field 'btn_pass'", Button.class);
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_pass_onClick();
      }
    });
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
  }

  @Override
  public void unbind() {
    ShelfApprovalDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_img_right = null;
    target.vpg_detail = null;
    target.btn_no_pass = null;
    target.btn_pass = null;
    target.view_bottom = null;

    // Listeners are removed so the retained views no longer call into the activity.
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;

    // The parent unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
