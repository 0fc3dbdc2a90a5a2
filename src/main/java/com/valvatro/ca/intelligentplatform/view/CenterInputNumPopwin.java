/*
 * A centered dialog for entering a whole number, with a title and two buttons. Title, button
 * texts, maximum and listener are set through chained setters. They must all be set before the
 * dialog is shown, because onCreate reads them only once. getInputCont parses the entry, and the
 * caller checks it against the maximum.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;

/**
 * 居中弹窗：标题、数字输入框、取消/确认按钮
 */
public class CenterInputNumPopwin extends CenterPopupView {
    private PopwinHandlerListener handlerListener;
    private String title;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * With no maximum set, Integer.MAX_VALUE allows up to 10 characters.
     */
    private int maxInputNum = Integer.MAX_VALUE;
    private EditText edt_num;

    public CenterInputNumPopwin(Context context) {
        super(context);
        new XPopup.Builder(context).asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_center_input_num;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        edt_num = findViewById(R.id.edt_num);
        // Limits only the number of characters, taken from the digit count of the maximum. A
        // maximum of 500 allows 3 characters, so 999 can still be typed.
        edt_num.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(maxInputNum).length())});
        ((TextView) findViewById(R.id.tvw_title)).setText(title);
        Button btn_cancel = findViewById(R.id.btn_cancel);
        Button btn_confirm = findViewById(R.id.btn_confirm);
        btn_cancel.setText(leftBtnText);
        btn_confirm.setText(rightBtnText);
        // The buttons only call the listener and do not close the dialog. The listener is called
        // without a null check, so it must be set before a tap.
        btn_cancel.setOnClickListener(v -> handlerListener.onCancel());
        btn_confirm.setOnClickListener(v -> handlerListener.onConfirm());
    }

    public CenterInputNumPopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    public CenterInputNumPopwin setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        return this;
    }

    public CenterInputNumPopwin setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    /**
     * 输入位数按最大值限制，超过最大值由调用方提示
     */
    public CenterInputNumPopwin setMaxInputNum(int maxInputNum) {
        this.maxInputNum = maxInputNum;
        return this;
    }

    public CenterInputNumPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }

    /**
     * 空或非数字为0
     */
    public int getInputCont() {
        try {
            // Returns 0 for empty text, non-digit text, or a 10-digit value above
            // Integer.MAX_VALUE. The caller cannot tell these apart from a real 0. Called before
            // the dialog is shown, edt_num is null and this also returns 0.
            return Integer.parseInt(edt_num.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }
}
