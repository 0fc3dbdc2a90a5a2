/*
 * A centered dialog with a title, one text field and two buttons. Title, button texts and hint are
 * stored by chained setters and applied in onCreate, so they must be set before the dialog is
 * shown. The buttons only forward taps to the optional listener, and the caller reads the trimmed
 * text with getInputCont.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;

/**
 * 居中输入弹窗：标题、输入框加取消/确认按钮
 */
public class CustomCenterPopwin extends CenterPopupView {
    private PopwinHandlerListener handlerListener;
    private TextView tvw_title;
    private EditText edt_con;
    private Button btn_cancel;
    private Button btn_confirm;

    private String title;
    private String leftBtnText;
    private String rightBtnText;
    private String edtHint;

    public CustomCenterPopwin(Context context) {
        super(context);
        new XPopup.Builder(context).asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_custom_center;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvw_title = findViewById(R.id.tvw_title);
        // The field is the layout's edt_reason view.
        edt_con = findViewById(R.id.edt_reason);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        // Taps are ignored when no listener is set. The buttons themselves never close the dialog.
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
        // Values set after the dialog has been created are not applied, because this runs only
        // once.
        tvw_title.setText(title);
        btn_cancel.setText(leftBtnText);
        btn_confirm.setText(rightBtnText);
        edt_con.setHint(edtHint);
    }

    public CustomCenterPopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomCenterPopwin setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        return this;
    }

    public CustomCenterPopwin setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    public CustomCenterPopwin setEdtHint(String edtHint) {
        this.edtHint = edtHint;
        return this;
    }

    public CustomCenterPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }

    public String getInputCont() {
        // Before the dialog is created, this returns "" instead of failing. Leading and trailing
        // spaces are removed.
        return edt_con == null ? "" : edt_con.getText().toString().trim();
    }
}
