/*
 * Shows a centered popup with a rule title and a list of titled sections rendered as HTML text,
 * closed by a confirm button. The rule passed to the constructor is shown in onCreate when it is
 * not null. The button first calls the optional listener and then dismisses the popup.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.bean.response.DisplayAdjustRule;

public class ProcessRulesPopwin extends CenterPopupView {
    private View.OnClickListener mOnConfirmListener;
    private TextView mTvTitle;
    private TextView mTvText;
    private DisplayAdjustRule mDisplayAdjustRule;
    private Button mBtnConfirm;

    public ProcessRulesPopwin(Context context, DisplayAdjustRule displayAdjustRule) {
        super(context);
        mDisplayAdjustRule = displayAdjustRule;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvText = (TextView) findViewById(R.id.tv_text);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnConfirmListener != null)
                    mOnConfirmListener.onClick(view);
                dismiss();
            }
        });
        if (mDisplayAdjustRule != null) {
            setViewData();
        }
    }

    public ProcessRulesPopwin setOnConfirmClickListener(View.OnClickListener listener) {
        mOnConfirmListener = listener;
        return this;
    }

    /**
     * Builds one HTML string in which each section title is enlarged with big, followed by a line
     * break and its content. Sections are separated by a blank line, so A/a and B/b become
     * A<br>a<br><br>B<br>b. Newlines become <br> because HTML ignores raw line breaks. The text
     * views are found in onCreate, so this must run after it.
     */
    public void setViewData() {
        mTvTitle.setText(mDisplayAdjustRule.title);
        StringBuilder stringBuilder = new StringBuilder();
        for (DisplayAdjustRule.Content item : mDisplayAdjustRule.content) {
            stringBuilder.append("<font><big>");
            stringBuilder.append(item.title);
            stringBuilder.append("</big></font>");
            stringBuilder.append("\n");
            stringBuilder.append(item.content);
            if (mDisplayAdjustRule.content.indexOf(item) < mDisplayAdjustRule.content.size() - 1) {
                stringBuilder.append("\n\n");
            }
        }
        String t = stringBuilder.toString().replace("\n", "<br>");
        mTvText.setText(Html.fromHtml(t));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_process_rules_popup;
    }
}
