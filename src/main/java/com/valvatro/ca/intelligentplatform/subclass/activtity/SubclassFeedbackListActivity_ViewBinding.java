/*
 * Connects SubclassFeedbackListActivity's fields and click handlers to views in its layout. The
 * constructor looks up each required view, stores it in the matching activity field, and attaches
 * debounced click listeners that call view_img_right_onClick and view_back_onClick. unbind
 * reverses this: it clears the fields and the listeners, then hands off to the base binding.
 */
package com.valvatro.ca.intelligentplatform.subclass.activtity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubclassFeedbackListActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, and unbind uses that to detect a second call.
   */
  private SubclassFeedbackListActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners later.
   */
  private View view2131231497;

  private View view2131231482;

  public SubclassFeedbackListActivity_ViewBinding(SubclassFeedbackListActivity target) {
    // The window's decor view is the root used for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SubclassFeedbackListActivity_ViewBinding(final SubclassFeedbackListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted description names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.subclass_list_rv, "field 'recycleView'", ClassCalibrationRecycleView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    // A single lookup serves both the ivw_right field and the click handler, so the view is cast
    // separately on the next line.
    view = Utils.findRequiredView(source, R.id.view_img_right, "field 'ivw_right' and method 'view_img_right_onClick'");
    target.ivw_right = Utils.castView(view, R.id.view_img_right, "field 'ivw_right'", ImageView.class);
    view2131231497 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive in quick
    // succession, which stops the search screen from being opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_img_right_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_back, "method 'view_back_onClick'");
    view2131231482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubclassFeedbackListActivity target = this.target;
    // Calling unbind twice throws instead of failing silently on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.tvw_title = null;
    target.ivw_right = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // anonymous classes.
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;

    super.unbind();
  }
}
