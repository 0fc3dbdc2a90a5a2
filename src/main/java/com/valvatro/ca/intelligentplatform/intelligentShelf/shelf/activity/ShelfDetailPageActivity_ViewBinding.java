/*
 * Binds ShelfDetailPageActivity's tab view and pager, sends back-button clicks to
 * view_back_onClick, and reads the white color into the activity. unbind clears the view fields
 * and the back listener once; a second call throws IllegalStateException.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

public class ShelfDetailPageActivity_ViewBinding implements Unbinder {
  private ShelfDetailPageActivity target;
  private View viewBackView;

  public ShelfDetailPageActivity_ViewBinding(ShelfDetailPageActivity target) {
    // Searches the activity window's decor view, so this object should be built after the layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public ShelfDetailPageActivity_ViewBinding(final ShelfDetailPageActivity target, View source) {
    this.target = target;

    View view;
    target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", ShelfTabView.class);
    target.vpg_detail = Utils.findRequiredViewAsType(source, R.id.vpg_detail, "field 'vpg_detail'", LazyBaseFragmentViewPager.class);
    // The back control has no field on the activity; it is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'view_back_onClick'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_onClick();
      }
    });
    // Kept as an int on the activity, and unbind leaves it in place.
    target.white = ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  public void unbind() {
    ShelfDetailPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_tab = null;
    target.vpg_detail = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
  }
}
