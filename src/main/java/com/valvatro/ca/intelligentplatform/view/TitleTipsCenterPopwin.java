/*
 * A centred XPopup with a title, a tip and two buttons, which neither the back key nor a touch
 * outside can close. Setters only store values, and onCreate copies them into the views once, so
 * values set after the popup is created are not shown. Button clicks go to the
 * PopwinHandlerListener, which is read at click time and so may be set later.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.StringUtils;

/**
 * 标题 + 提示 + 两个按钮的居中弹窗；设置项需在 show 之前调用
 */
public class TitleTipsCenterPopwin extends CenterPopupView {

    private PopwinHandlerListener handlerListener;
    private String title;
    private String tips;
    private String cancel_text;
    private String confirm_text;

    public TitleTipsCenterPopwin(Context context) {
        super(context);
        // Both dismiss options are off, so the popup closes only when code dismisses it.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setText(R.id.tvw_title, title);
        setText(R.id.tvw_tips_content, tips);
        setText(R.id.btn_cancel, cancel_text);
        setText(R.id.btn_confirm, confirm_text);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (handlerListener != null) {
                handlerListener.onCancel();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (handlerListener != null) {
                handlerListener.onConfirm();
            }
        });
    }

    private void setText(int id, String text) {
        // Null or empty text keeps the layout's default, so button labels stay as designed when no
        // text is set.
        if (!StringUtils.isEmpty(text)) {
            ((TextView) findViewById(id)).setText(text);
        }
    }

    public TitleTipsCenterPopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    public TitleTipsCenterPopwin setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public TitleTipsCenterPopwin setLeftBtnText(String cancel_text) {
        this.cancel_text = cancel_text;
        return this;
    }

    public TitleTipsCenterPopwin setRightBtnText(String confirm_text) {
        this.confirm_text = confirm_text;
        return this;
    }

    public TitleTipsCenterPopwin setHandlerListener(PopwinHandlerListener listener) {
        this.handlerListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_title_tips;
    }
}
