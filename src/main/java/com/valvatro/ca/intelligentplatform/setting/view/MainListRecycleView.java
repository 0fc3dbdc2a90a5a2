/*
 * Shows the main-screen function tiles as a two-column grid of MainListBean rows. Each holder gets
 * a fixed pixel size derived from the screen width, and setValue fills the icon, label colour,
 * text and click listener from the row's bean. A count badge can appear only on the
 * intelligent-shelf tile, controlled by setPushNumber together with a visibility setting from
 * MsgSettingComponent.
 */
package com.valvatro.ca.intelligentplatform.setting.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.component.MsgSettingComponent;
import com.valvatro.ca.intelligentplatform.setting.bean.MainFunEnum;
import com.valvatro.ca.intelligentplatform.setting.bean.MainListBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

public class MainListRecycleView extends CustomRecycleView<MainListBean> {

    //默认不展示角标是否显示 不显示
    private boolean pushNumberIsVisble = false;
    private int pushNumber = 0;

    public MainListRecycleView(Context context) {
        super(context);
    }

    public MainListRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainListRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        super.initView();
        // Two spans place tiles side by side, and the width computed in getViewHolder assumes
        // exactly two per row.
        setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_main_list);
        int itemHorizontalMargin = DisplayUtils.dp2px(15f);
        int itemVerticalPadding = DisplayUtils.dp2px(15f);
        int itemTopMargin = DisplayUtils.dp2px(8f);
        // Two tiles share the screen width minus twice the 15dp padding and one 15dp gap. For
        // example, on a 1080 px screen where 15dp is 45 px, (1080 - 90 - 45) / 2 = 472 px wide.
        int itemWidth = (DisplayUtils.getScreenRealWidth(getContext()) - (itemVerticalPadding * 2) - itemHorizontalMargin) / 2;
        // Height is 72% of the width, truncated: 472 * 0.72 = 339.84 gives 339 px.
        int itemHeight = Float.valueOf(itemWidth * 0.72f).intValue();
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, itemHeight);
        // Only a left margin is set, so each tile's 15dp gap sits on its left side.
        layoutParams.leftMargin = itemHorizontalMargin;
        layoutParams.topMargin = itemTopMargin;
        itemView.setLayoutParams(layoutParams);
        return new MViewHolder(itemView);
    }

    /**
     * Only stores the values. Rows already on screen change only when setValue runs for them
     * again.
     */
    public void setPushNumber(boolean pushNumberIsVisble, int pushNumber) {
        this.pushNumberIsVisble = pushNumberIsVisble;
        this.pushNumber = pushNumber;
    }

    protected class MViewHolder extends CustomViewHolder {

        ConstraintLayout notice_bg;

        TextView notice_number;

        TextView tvw_item_name;
        ImageView ivw_img;

        int cl_333333;
        int cl_999999;

        public MViewHolder(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            MainListBean item = dataList.get(position);
            MainFunEnum mainFunEnum = item.getMainFunEnum();
            // A non-positive icon id, such as MORE_FUTURE's -1, hides the image instead of loading
            // a resource. Visibility and colour are set in both branches because holders are
            // reused, and a recycled holder would otherwise keep the previous row's state.
            if (item.getMainFunEnum().getIc_logo() > 0) {
                ivw_img.setVisibility(View.VISIBLE);
                ivw_img.setImageResource(mainFunEnum.getIc_logo());
            } else {
                ivw_img.setVisibility(View.GONE);
            }
            if (mainFunEnum == MainFunEnum.MORE_FUTURE) {
                tvw_item_name.setTextColor(cl_999999);
            } else {
                tvw_item_name.setTextColor(cl_333333);
            }
            tvw_item_name.setText(mainFunEnum.getItemName());
            itemView.setOnClickListener(item.getItemOnClickListener());


            //开关当前暗藏的角标
            if (MsgSettingComponent.getInstance().isShelfVisible(getContext())) {
                if (pushNumberIsVisble) {
                    // The shelf tile is found by comparing label text with the intelligent_shelf
                    // string, not by enum constant. For example, with pushNumber 5 the shelf tile
                    // shows "5" and every other tile hides its badge.
                    if (getContext().getResources().getString(R.string.intelligent_shelf).equals(mainFunEnum.getItemName())) {
                        String numberText = pushNumber + "";
                        notice_number.setText(numberText);
                        notice_bg.setVisibility(VISIBLE);
                    } else {
                        // Every branch sets the badge visibility explicitly, so a recycled holder
                        // never keeps the shelf row's badge.
                        notice_bg.setVisibility(GONE);
                    }
                } else {
                    notice_bg.setVisibility(GONE);
                }
            } else {
                notice_bg.setVisibility(GONE);
            }
        }
    }
}
