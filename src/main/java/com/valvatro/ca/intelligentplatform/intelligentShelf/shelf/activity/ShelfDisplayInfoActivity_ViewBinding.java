/*
 * Binds ShelfDisplayInfoActivity's pager, routes taps on the back control to view_back_onClick,
 * and copies the white color into the activity. Unless a root view is passed in, the window's
 * decor view is searched. unbind may run only once; it nulls the pager field and removes the back
 * listener.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

public class ShelfDisplayInfoActivity_ViewBinding implements Unbinder {
  private ShelfDisplayInfoActivity target;
  private View viewBackView;

  public ShelfDisplayInfoActivity_ViewBinding(ShelfDisplayInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShelfDisplayInfoActivity_ViewBinding(final ShelfDisplayInfoActivity target, View source) {
    this.target = target;

    View view;
    target.vpg_detail = Utils.findRequiredViewAsType(source, R.id.vpg_detail, "field 'vpg_detail'", LazyBaseFragmentViewPager.class);
    // The lookup throws IllegalStateException when the layout has no view_back view, and the
    // message names the handler.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'view_back_onClick'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_onClick();
      }
    });
    // A plain int read from the root view's context, so unbind does not reset it.
    target.white = ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  public void unbind() {
    ShelfDisplayInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpg_detail = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
  }
}
