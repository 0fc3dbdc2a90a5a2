/*
 * Shows display categories in a horizontal row of items, each with its name and a close icon.
 * Tapping the close icon reports that row's position to the ViewHandleListener if one is set. This
 * class changes nothing in its own list on that tap.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

public class SelectDCItemRecycleView extends CustomRecycleView<DisplayCategoryBean> {
    private ViewHandleListener viewHandleListener;

    public SelectDCItemRecycleView(Context context) {
        super(context);
    }

    public SelectDCItemRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDCItemRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // After super.initView, a horizontal LinearLayoutManager is set so items line up side by
        // side and scroll sideways.
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
    }

    @Override
    protected CustomRecycleView<DisplayCategoryBean>.CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_select_dc_item);
        return new MViewHolder(itemView);
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    protected class MViewHolder extends CustomRecycleView<DisplayCategoryBean>.CustomViewHolder {

        TextView tvw_item_name;
        ImageView ivw_close;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            DisplayCategoryBean displayCategoryBean = dataList.get(position);
            tvw_item_name.setText(displayCategoryBean.getDisplayName());
            // The listener gets the position captured at bind time, so the index refers to
            // dataList as it was when this row was last bound.
            ivw_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }

}
