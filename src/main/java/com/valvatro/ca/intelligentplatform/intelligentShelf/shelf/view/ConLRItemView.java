/*
 * A row with a left label and right content text, inflated from a layout and bound with
 * ButterKnife. The texts can come from two XML attributes or from the setters, and the setters
 * overwrite whatever the attributes set.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.StringUtils;

public class ConLRItemView extends FrameLayout {

    TextView tvw_left_label;
    TextView tvw_right_con;

    public ConLRItemView(Context context) {
        super(context);
        initView(null);
    }

    public ConLRItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ConLRItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_con_lr_item, this, true);
        // This must run before the attribute code, which writes into the bound text views.
        ButterKnife.bind(this);

        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ConLRItemView);
            if (null != ta) {
                String left_con = ta.getString(0);
                String right_con = ta.getString(1);

                // An absent or empty attribute keeps the text from the inflated layout.
                if (!StringUtils.isEmpty(left_con)) {
                    tvw_left_label.setText(left_con);
                }

                if (!StringUtils.isEmpty(right_con)) {
                    tvw_right_con.setText(right_con);
                }

            }
        }
    }

    /**
     * Unlike the attribute path, an empty or null value passed here replaces the text.
     */
    public void setLeft_con(String left_con){
        tvw_left_label.setText(left_con);
    }

    public void setRight_con(String right_con){
        tvw_right_con.setText(right_con);
    }
}
