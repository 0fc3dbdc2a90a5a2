/*
 * A clickable form row that inflates view_store_info_item into itself. It shows a left label, an
 * editable value field, and on the right either a unit text or an arrow icon. Its look is set once
 * from XML attributes in initView, and afterwards callers adjust the label, value, unit and input
 * rules through the setters. Attributes are read only when the view is built from XML; the
 * one-argument constructor passes null and keeps the layout's defaults.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.view.CustomEditText;
import com.valvatro.minisolibrary.utils.StringUtils;

/**
 * 门店信息Item
 */
public class StoreInfoItemView extends FrameLayout {

    TextView tvw_left_label;
    TextView tvw_unit;
    CustomEditText edt_con;
    ImageView ivw_arrow;

    //可输入
    private boolean isEdit;


    public StoreInfoItemView(Context context) {
        super(context);
        initView(null);
    }

    public StoreInfoItemView(Context context,
                             AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public StoreInfoItemView(Context context,
                             AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_store_info_item, this, true);
        this.setClickable(true);
        ButterKnife.bind(this);
        if (attrs == null) return;
        // Attributes are read by raw index, so each index must match the attribute's position in
        // the StoreInfoItemView styleable. Reordering that declaration silently swaps values.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.StoreInfoItemView);
        if (array == null) return;
        String leftLabelName = array.getString(7);
        String unit = array.getString(8);
        String value = array.getString(0);

        isEdit = array.getBoolean(4, true);
        boolean showRightArrow = array.getBoolean(5, false);
        String textColor = array.getString(3);
        // -1 marks an unset hint color, and only other values are applied.
        int hintColor = array.getColor(2, -1);
        String hint = array.getString(1);
        Drawable arrowSrc = array.getDrawable(6);

        if (!StringUtils.isEmpty(textColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            edt_con.setTextColor(Color.parseColor(textColor));
        }
        if (hintColor != -1) {
            edt_con.setHintTextColor(hintColor);
        }

        edt_con.setFocusable(isEdit);
        edt_con.setFocusableInTouchMode(isEdit);
        edt_con.setAllowEdit(isEdit);

        // A read-only row starts empty, but a value attribute still fills it, because the value is
        // applied after this step.
        if (!isEdit) {
            edt_con.setText("");
        }

        if (!StringUtils.isEmpty(leftLabelName)) {
            tvw_left_label.setText(leftLabelName);
        }
        if (!StringUtils.isEmpty(unit)) {
            tvw_unit.setText(unit);
        }
        if (!StringUtils.isEmpty(value)) {
            edt_con.setText(value);
        }
        if (!StringUtils.isEmpty(hint)) {
            edt_con.setHint(hint);
        }
        if (showRightArrow) {
            // INVISIBLE keeps the unit's space in the layout, unlike the GONE used for the arrow
            // in the other branch.
            tvw_unit.setVisibility(View.INVISIBLE);
            ivw_arrow.setVisibility(View.VISIBLE);
            if (arrowSrc != null) {
                ivw_arrow.setImageDrawable(arrowSrc);
            }
        } else {
            tvw_unit.setVisibility(View.VISIBLE);
            ivw_arrow.setVisibility(View.GONE);
        }
    }

    public void setIsAllowEdit(boolean isEdit) {
        // This toggles only the enabled state; the focus and allow-edit flags set in initView stay
        // as they were.
        edt_con.setEnabled(isEdit);
    }

    //region get set

    public String getEdt_con() {
        return edt_con.getText().toString();
    }

    public void setEdit_con(String edit_con) {
        // Input that StringUtils.isEmpty reports as empty is ignored, so this method cannot clear
        // the field.
        if (!StringUtils.isEmpty(edit_con)) {
            edt_con.setText(edit_con);
        }
    }

    /**
     * 赋值右侧单位
     *
     * @param unit
     */
    public void setUnit(String unit) {
        if (!StringUtils.isEmpty(unit)) {
            tvw_unit.setText(unit);
        }
    }

    public void setInputType(int inputType) {
        edt_con.setInputType(inputType);
    }

    public void setDigists(String digist) {
        edt_con.setKeyListener(DigitsKeyListener.getInstance(digist));
    }

    public void setFilters(InputFilter[] filters) {
        edt_con.setFilters(filters);
    }

    public void setLeftLabel(String leftLabel) {
        tvw_left_label.setText(leftLabel);
    }
    //endregion
}
