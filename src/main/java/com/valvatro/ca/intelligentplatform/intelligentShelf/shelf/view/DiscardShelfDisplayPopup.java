/*
 * Centered notice shown when the display plan holds discarded displays. Its only button closes the
 * popup and then passes the clicked view to the confirm listener, if one is set.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;

/**
 * 陈列方案中有已废弃的展示陈列时的提示，确认后去调整货架
 */
public class DiscardShelfDisplayPopup extends CenterPopupView {
    /**
     * Optional; when it is null the button only closes the popup.
     */
    private View.OnClickListener confirmClickListener;

    public DiscardShelfDisplayPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_discard_shelf_display;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (confirmClickListener != null) {
                confirmClickListener.onClick(v);
            }
        });
    }

    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }
}
