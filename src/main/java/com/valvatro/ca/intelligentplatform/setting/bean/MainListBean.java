/*
 * Pairs one main-screen function with the click listener that MainListRecycleView attaches to its
 * tile. The listener may be null, in which case the tile is bound with no click action.
 */
package com.valvatro.ca.intelligentplatform.setting.bean;

import android.view.View;

public class MainListBean {

    private MainFunEnum mainFunEnum;
    private View.OnClickListener itemOnClickListener;

    public MainListBean(MainFunEnum mainFunEnum, View.OnClickListener itemOnClickListener) {
        this.mainFunEnum = mainFunEnum;
        this.itemOnClickListener = itemOnClickListener;
    }

    public MainFunEnum getMainFunEnum() {
        return mainFunEnum;
    }

    public void setMainFunEnum(MainFunEnum mainFunEnum) {
        this.mainFunEnum = mainFunEnum;
    }

    public View.OnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
