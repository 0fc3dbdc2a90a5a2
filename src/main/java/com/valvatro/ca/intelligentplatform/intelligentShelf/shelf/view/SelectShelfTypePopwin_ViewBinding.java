/*
 * Connects a SelectShelfTypePopwin to its layout. It finds the title, note and three option views
 * and loads the two colours and the check icon from resources. Clicks on each option are routed to
 * onViewClicked. unbind nulls the view fields and removes the three click listeners, and it may
 * run only once.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class SelectShelfTypePopwin_ViewBinding implements Unbinder {
  private SelectShelfTypePopwin target;

  private View tvType1View;

  private View tvType2View;

  private View tvType3View;

  @UiThread
  public SelectShelfTypePopwin_ViewBinding(SelectShelfTypePopwin target) {
    // The popup is its own view root, so it serves as both the target and the source for the view
    // lookups.
    this(target, target);
  }

  @UiThread
  public SelectShelfTypePopwin_ViewBinding(final SelectShelfTypePopwin target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    // Each option view is also kept in its own field, because unbind still needs it to detach the
    // listener after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tv_type_1' and method 'onViewClicked'");
    target.tv_type_1 = Utils.castView(view, R.id.tv_type_1, "field 'tv_type_1'", TextView.class);
    tvType1View = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_2, "field 'tv_type_2' and method 'onViewClicked'");
    target.tv_type_2 = Utils.castView(view, R.id.tv_type_2, "field 'tv_type_2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_3, "field 'tv_type_3' and method 'onViewClicked'");
    target.tv_type_3 = Utils.castView(view, R.id.tv_type_3, "field 'tv_type_3'", TextView.class);
    tvType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // ContextCompat resolves the colours and drawable against the source view's context, so they
    // follow its theme and resources.
    Context context = source.getContext();
    target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
    target.cl_cc2822 = ContextCompat.getColor(context, R.color.cl_cc2822);
    target.ic_pitch_on = ContextCompat.getDrawable(context, R.drawable.ic_pitch_on);
  }

  @Override
  public void unbind() {
    SelectShelfTypePopwin target = this.target;
    // The first unbind nulls target, so a second call throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_note = null;
    target.tv_type_1 = null;
    target.tv_type_2 = null;
    target.tv_type_3 = null;

    // Listeners are removed so the option views no longer hold a reference back to the popup.
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    tvType3View.setOnClickListener(null);
    tvType3View = null;
  }
}
