/*
 * A centred XPopup with a tip text and cancel and confirm buttons. Its settings may be changed
 * before or after it is shown. Each setter stores its value and calls refreshView, which does
 * nothing until onCreate has looked up the views. onCreate then calls refreshView itself, so
 * values set earlier are applied. The click handlers only notify the PopwinHandlerListener and
 * leave dismissing to it.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.StringUtils;

/**
 * 居中提示弹窗：提示内容加取消/确认按钮，确认模式只有一个按钮
 */
public class TipsCenterPopwin extends CenterPopupView {
    private PopwinHandlerListener handlerListener;
    private TextView tvw_tips;
    private Button btn_cancel;
    private Button btn_confirm;
    private View view_btn_line;

    private String tips;
    private String leftBtnText;
    private String rightBtnText;
    private boolean isConfirmMode;

    public TipsCenterPopwin(Context context) {
        super(context);
        new XPopup.Builder(context).asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_tips_center;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvw_tips = findViewById(R.id.tvw_tips);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        view_btn_line = findViewById(R.id.view_btn_line);
        btn_cancel.setOnClickListener(v -> {
            if (handlerListener != null) {
                handlerListener.onCancel();
            }
        });
        btn_confirm.setOnClickListener(v -> {
            if (handlerListener != null) {
                handlerListener.onConfirm();
            }
        });
        refreshView();
    }

    private void refreshView() {
        // tvw_tips doubles as the marker that onCreate has run; values stored before that are
        // applied by the refreshView call in onCreate.
        if (tvw_tips == null) {
            return;
        }
        tvw_tips.setText(tips);
        // A null or empty text keeps the label from the layout.
        if (!StringUtils.isEmpty(leftBtnText)) {
            btn_cancel.setText(leftBtnText);
        }
        if (!StringUtils.isEmpty(rightBtnText)) {
            btn_confirm.setText(rightBtnText);
        }
        // Confirm mode hides the divider along with the cancel button, leaving the confirm button
        // on its own. Nothing sets isConfirmMode back to false.
        btn_cancel.setVisibility(isConfirmMode ? View.GONE : View.VISIBLE);
        view_btn_line.setVisibility(isConfirmMode ? View.GONE : View.VISIBLE);
    }

    public TipsCenterPopwin setTips(String tips) {
        this.tips = tips;
        refreshView();
        return this;
    }

    public TipsCenterPopwin setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        refreshView();
        return this;
    }

    public TipsCenterPopwin setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        refreshView();
        return this;
    }

    /**
     * 只保留确认按钮
     */
    public TipsCenterPopwin setConfirmMode() {
        this.isConfirmMode = true;
        refreshView();
        return this;
    }

    /**
     * Unlike the other setters, this one needs no refresh, because the click lambdas read the
     * field when a button is clicked.
     */
    public TipsCenterPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }
}
