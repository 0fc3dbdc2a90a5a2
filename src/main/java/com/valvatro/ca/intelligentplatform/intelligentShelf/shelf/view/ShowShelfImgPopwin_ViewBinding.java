/*
 * Binds a ShowShelfImgPopwin to its layout by filling its name text view and image view. It also
 * wires the clt_con container so a tap calls clt_con_onClick, which dismisses the popup. unbind
 * clears both fields and the container's listener, and a second call throws.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class ShowShelfImgPopwin_ViewBinding implements Unbinder {
  private ShowShelfImgPopwin target;

  private View view2131230825;

  public ShowShelfImgPopwin_ViewBinding(ShowShelfImgPopwin target) {
    this(target, target);
  }

  public ShowShelfImgPopwin_ViewBinding(final ShowShelfImgPopwin target, View source) {
    this.target = target;

    View view;
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
    target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);
    // This id is bound only for its click method, not to a field, so view2131230825 holds the view
    // solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.clt_con, "method 'clt_con_onClick'");
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clt_con_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowShelfImgPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_shelf_name = null;
    target.ivw_img = null;

    view2131230825.setOnClickListener(null);
    view2131230825 = null;
  }
}
