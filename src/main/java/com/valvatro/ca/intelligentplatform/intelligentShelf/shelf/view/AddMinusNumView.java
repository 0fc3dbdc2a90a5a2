/*
 * A stepper control: it inflates a layout with a number field and add and minus icons, and
 * ButterKnife wires the icons to ivw_add_onClick and ivw_minu_onClick. Each click parses the
 * current text and moves it by difference_value, which defaults to 1. The result is clamped to
 * [minValue, maxValue], written back unless isExValue is set, and reported to the listener. XML
 * attributes can set the step, the starting number and whether the field is editable.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvatro.ca.intelligentplatform.R;

/**
 * 加减法View
 */

public class AddMinusNumView extends FrameLayout {

    //差值
    private int difference_value=1;
    //最大值
    private int maxValue=Integer.MAX_VALUE;
    //最小值
    private int minValue=Integer.MIN_VALUE;

    /**
     * 自定义输入
     */
    private boolean isExValue=false;


    /**
     * These views are package-visible so the generated binding class can assign them and attach
     * the click listeners.
     */
    EditText edt_num;
    ImageView ivw_add;
    ImageView ivw_minu;

    /**
     * This listener receives every clamped value computed by both click methods, and it may be
     * null.
     */
    private AddMinusNumViewListener addMinusNumViewListener;

    /**
     * Example: with text "4", step 1 and maxValue 5, a click gives 5. A second click computes 6
     * and clamps it back to 5, yet the listener is still called with 5.
     */
    protected void ivw_add_onClick() {
        int num = getInputNum();
        num+=difference_value;

        if (num>maxValue){
            num=maxValue;
        }

        // With isExValue set, the field is left untouched and only the listener decides what is
        // shown.
        if (!isExValue) {
            edt_num.setText(""+num);
        }

        if (null != addMinusNumViewListener) {
            addMinusNumViewListener.addNum(num);
        }
    }

    protected void ivw_minu_onClick() {
        int num = getInputNum();
        num-=difference_value;

        if (num<minValue){
            num=minValue;
        }

        if (!isExValue) {
            edt_num.setText(""+num);
            edt_num.setSelection((""+num).length());
        }

        if (null != addMinusNumViewListener) {
            addMinusNumViewListener.minuNum(num);
        }
    }


    public AddMinusNumView(Context context) {
        super(context);
        initView(null);
    }

    public AddMinusNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public AddMinusNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }



    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_add_minus, this, true);
        // This must run after inflation so the binding can find edt_num and the icons among the
        // inflated children, and before the attribute code below, which writes into edt_num.
        ButterKnife.bind(this);

        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AddMinusNumView);
            if (null != ta) {
                // Styleable entries are read by index: 4 is the editable flag (default true) and 1
                // is the starting number (default 0).
                boolean enable_edit = ta.getBoolean(4, true);
                int def_num = ta.getInteger(1,0);
                // When the attribute is absent, the field default of 1 stays.
                difference_value = ta.getInteger(0,difference_value);

                edt_num.setText(def_num+"");
                edt_num.setEnabled(enable_edit);
            }
        }

    }

    /**
     * Any text that does not parse as an int, including empty text or a number beyond int range,
     * yields 0. So a click on an empty field with step 1 gives 1 or -1.
     */
    public int getInputNum(){
        try {
           return Integer.valueOf(edt_num.getText().toString());
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * 设置编辑器的输入属性
     */
    public void setInputType(int type){
         edt_num.setInputType(type);
    }

    /**
     * 输入数值
     */
    public void setNum(int num){
        edt_num.setText(num+"");
    }


    public void setDifference_value(int difference_value) {
        this.difference_value = difference_value;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * When true, clicks do not rewrite the text and only report the computed value to the
     * listener.
     */
    public void setExValue(boolean exValue) {
        isExValue = exValue;
    }

    public void setAddMinusNumViewListener(AddMinusNumViewListener addMinusNumViewListener) {
        this.addMinusNumViewListener = addMinusNumViewListener;
    }

    public interface AddMinusNumViewListener {
        public void addNum(int num);
        public void minuNum(int num);
    }

    public void setEnableEdit(boolean isEnabled){
        edt_num.setEnabled(isEnabled);
    }
}
