/*
 * Looks up the store name text, the selection checkmark and the divider inside one store row's
 * item view and stores them in the row holder's fields, which setValue relies on. unbind nulls the
 * three fields, and a second unbind throws IllegalStateException.
 */
package com.valvatro.ca.intelligentplatform.qrcode.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class QRStoreSelectRecycleView$MViewHolder_ViewBinding implements Unbinder {

  private QRStoreSelectRecycleView.MViewHolder target;

  public QRStoreSelectRecycleView$MViewHolder_ViewBinding(
      QRStoreSelectRecycleView.MViewHolder target, View source) {
    this.target = target;

    target.tvw_store_name = Utils.findRequiredViewAsType(source, R.id.tvw_store_name, "field 'tvw_store_name'", TextView.class);
    target.ivw_select = Utils.findRequiredViewAsType(source, R.id.ivw_select, "field 'ivw_select'", ImageView.class);
    // The divider is bound as a plain View, so any view type under view_line is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    QRStoreSelectRecycleView.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_store_name = null;
    target.ivw_select = null;
    target.view_line = null;
  }
}
