/*
 * A bottom XPopup that offers yes and no choices and forwards each click to a
 * WhetherPopwinListener.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.ca.intelligentplatform.R;

/**
 * 底部弹窗：是 / 否
 */
public class WhetherPopwin extends BottomPopupView {
    private WhetherPopwinListener whetherPopwinListener;

    public WhetherPopwin(Context context) {
        super(context);
        new XPopup.Builder(context).asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_whether;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The listener is read when a row is tapped, so it may be set after creation; neither
        // handler dismisses the popup.
        findViewById(R.id.tvw_yes).setOnClickListener(v -> whetherPopwinListener.onConfirm());
        findViewById(R.id.tvw_no).setOnClickListener(v -> whetherPopwinListener.onNegate());
    }

    public void setWhetherPopwinListener(WhetherPopwinListener whetherPopwinListener) {
        this.whetherPopwinListener = whetherPopwinListener;
    }

    /**
     * onConfirm is wired to the yes row and onNegate to the no row.
     */
    public interface WhetherPopwinListener {
        void onConfirm();

        void onNegate();
    }
}
