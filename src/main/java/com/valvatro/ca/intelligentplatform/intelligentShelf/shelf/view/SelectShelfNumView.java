/*
 * Row for one special-scene quantity: a label plus an AddMinusNumView, with every setter forwarded
 * to that inner view. Most setters return this so the row can be set up in one chain, for example
 * setLabelName(...).setMinValue(0).setMaxValue(10).setNum(1). The shown number changes when the
 * listener's owner calls setNum.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;

/**
 * 特殊场景的数量：左侧名称，右侧加减输入；加减由监听方确认后再setNum
 */
public class SelectShelfNumView extends FrameLayout {
    private TextView tvw_label;
    private AddMinusNumView view_add_minus;

    public SelectShelfNumView(Context context) {
        this(context, null);
    }

    public SelectShelfNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_select_shelf_num, this, true);
        tvw_label = findViewById(R.id.tvw_label);
        view_add_minus = findViewById(R.id.view_add_minus);
        view_add_minus.setExValue(true);
    }

    public SelectShelfNumView setLabelName(SpecialScenesEnum scenesEnum, String name) {
        // The label is the scene's label, then a space, then the name.
        tvw_label.setText(scenesEnum.getLabel() + " " + name);
        return this;
    }

    public SelectShelfNumView setDifference_value(int difference_value) {
        view_add_minus.setDifference_value(difference_value);
        return this;
    }

    public SelectShelfNumView setMaxValue(int maxValue) {
        view_add_minus.setMaxValue(maxValue);
        return this;
    }

    public SelectShelfNumView setMinValue(int minValue) {
        view_add_minus.setMinValue(minValue);
        return this;
    }

    public SelectShelfNumView setNum(int num) {
        view_add_minus.setNum(num);
        return this;
    }

    /**
     * Unlike the other setters this one returns nothing, so it has to end a chain.
     */
    public void setInputType(int type) {
        view_add_minus.setInputType(type);
    }

    public void setAddMinusNumViewListener(AddMinusNumView.AddMinusNumViewListener listener) {
        view_add_minus.setAddMinusNumViewListener(listener);
    }

    public int getInputNum() {
        return view_add_minus.getInputNum();
    }
}
