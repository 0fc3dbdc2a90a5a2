// Stand-in for XPopup 1.x (com.lxj:xpopup): a popup that drops down below its atView, dimming only the
// screen below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup createContainer() {
        ViewGroup container = super.createContainer();
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return container;
    }

    @Override
    protected LayoutParams getPopupLayoutParams() {
        LayoutParams params = super.getPopupLayoutParams();
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] anchor = new int[2];
            int[] content = new int[2];
            atView.getLocationInWindow(anchor);
            ((View) atView.getRootView().findViewById(android.R.id.content)).getLocationInWindow(content);
            // This stub always drops the popup below atView. XPopup opens it upward when atView
            // sits in the lower half of the screen.
            params.topMargin = anchor[1] + atView.getHeight() - content[1];
        }
        return params;
    }
}
