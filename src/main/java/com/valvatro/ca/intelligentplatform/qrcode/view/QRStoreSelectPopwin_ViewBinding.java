/*
 * Fills the popup's rvw_qr_store field from its view tree and clears it again on unbind. A missing
 * or mistyped view makes findRequiredViewAsType throw, and a second unbind throws
 * IllegalStateException.
 */
package com.valvatro.ca.intelligentplatform.qrcode.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.ca.intelligentplatform.R;

public class QRStoreSelectPopwin_ViewBinding implements Unbinder {
  private QRStoreSelectPopwin target;

  public QRStoreSelectPopwin_ViewBinding(QRStoreSelectPopwin target) {
    // With one argument, the popup itself is the root that is searched.
    this(target, target);
  }

  public QRStoreSelectPopwin_ViewBinding(QRStoreSelectPopwin target, View source) {
    this.target = target;

    target.rvw_qr_store = Utils.findRequiredViewAsType(source, R.id.rvw_qr_store, "field 'rvw_qr_store'", QRStoreSelectRecycleView.class);
  }

  @Override
  public void unbind() {
    QRStoreSelectPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvw_qr_store = null;
  }
}
