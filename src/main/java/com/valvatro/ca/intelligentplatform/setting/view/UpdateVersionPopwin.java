/*
 * A centered popup that presents an available app version with a tips text and one or two buttons.
 * Callers configure it through the chained setters, and onCreate copies those values into the
 * bound views once, so the setters must run before the popup's content is created. Button clicks
 * are forwarded to an optional PopwinHandlerListener.
 */
package com.valvatro.ca.intelligentplatform.setting.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.view.PopwinHandlerListener;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;

public class UpdateVersionPopwin extends CenterPopupView {

    private XPopup.Builder builder;
    private PopwinHandlerListener handlerListener;
    TextView tvw_version;
    TextView tvw_tips_content;

    Button btn_cancel;
    Button btn_confirm;

    View view_btn_line;

    String label_version_name;

    private String version;
    private String tips;
    //占位弹窗的类型 提示一个按钮和两个按钮
    private int styleMode;
    private String cancel_text;
    private String confirm_text;

    public UpdateVersionPopwin(Context context) {
        super(context);
        // The builder is attached to this view and kept in a field. Neither a back press nor an
        // outside touch closes the popup.
        builder = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);
        builder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because the view fields and label_version_name stay null until
        // it runs.
        ButterKnife.bind(this);

        // Null or empty values leave the layout's own text in place.
        if (!StringUtils.isEmpty(tips)) {
            tvw_tips_content.setText(tips);
        }
        if (!StringUtils.isEmpty(cancel_text)) {
            btn_cancel.setText(cancel_text);
        }
        if (!StringUtils.isEmpty(confirm_text)) {
            btn_confirm.setText(confirm_text);
        }
        if (!StringUtils.isEmpty(version)) {
            // For example, version "1.0.6" shows the version label followed by "：V1.0.6".
            tvw_version.setText(label_version_name + "：V" + version);
        }

        // Mode 1 hides the cancel button and its divider, leaving only the confirm button. Mode 0
        // keeps both buttons.
        if (styleMode == 1) {
            view_btn_line.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDismiss() {
        UIUtils.hideSoftInput(this);
        super.onDismiss();
    }

    protected void btn_confirm_onClick() {
        // With no listener set, a click has no effect here.
        if (handlerListener != null) {
            handlerListener.onConfirm();
        }
    }

    protected void btn_cancel_onClick() {
        if (handlerListener != null) {
            handlerListener.onCancel();
        }
    }

    public UpdateVersionPopwin setTips(String tips) {
        this.tips = tips;
        return this;
    }

    /**
     * true selects single-button mode (stored as 1), and false selects two-button mode (0).
     */
    public UpdateVersionPopwin setConfirmMode(boolean styleMode) {
        this.styleMode = styleMode ? 1 : 0;
        return this;
    }

    public UpdateVersionPopwin setLeftBtnText(String cancel_text) {
        this.cancel_text = cancel_text;
        return this;
    }

    public UpdateVersionPopwin setRightBtnText(String confirm_text) {
        this.confirm_text = confirm_text;
        return this;
    }

    public UpdateVersionPopwin setVersion(String version) {
        this.version = version;
        return this;
    }

    public UpdateVersionPopwin setHandlerListener(PopwinHandlerListener listener) {
        this.handlerListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_update_version;
    }
}
