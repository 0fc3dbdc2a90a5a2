// Stand-in for XPopup 1.x (com.lxj:xpopup): the settings a builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public View atView;
    public int maxHeight;
    public XPopupCallback xPopupCallback;
}
