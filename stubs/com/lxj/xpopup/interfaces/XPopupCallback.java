// Stand-in for XPopup 1.x (com.lxj:xpopup): the popup's life-cycle callback (pre-2.0 form).
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** true means the callback handled the back key and the popup stays. */
    boolean onBackPressed();
}
