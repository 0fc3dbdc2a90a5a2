/*
 * Centered hint popup with a fixed layout whose confirm button only closes it; nothing is reported
 * back to the caller.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;

/**
 * 首次进入平面图的操作提示
 */
public class ShelfDescriptionPopwin extends CenterPopupView {

    public ShelfDescriptionPopwin(Context context) {
        super(context);
        new XPopup.Builder(context).asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelf_description;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }
}
