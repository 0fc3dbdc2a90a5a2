/*
 * Shows chosen small categories as a horizontal row of items, each with its name and a close icon.
 * Only the close icon reacts to taps; it reports the item's position to the listener. The view
 * does not change dataList itself, so removing the item and refreshing are up to the listener.
 */
package com.valvatro.ca.intelligentplatform.subclass.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

public class SelectScItemRecycleView extends CustomRecycleView<SubclassFeedbackDetailListBean.ListBean> {


    private ViewHandleListener viewHandleListener;

    public SelectScItemRecycleView(Context context) {
        super(context);
    }

    public SelectScItemRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectScItemRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
        // This runs after super.initView(), so the horizontal LinearLayoutManager is the last
        // layout manager this method sets.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
    }

    @Override
    protected SelectScItemRecycleView.CustomViewHolder getViewHolder() {
        // Unlike the vertical lists here, no layout params are set on the row, so it keeps
        // whatever size getItemView produces.
        View view = getItemView(R.layout.item_select_dc_item);
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {


        TextView tvw_item_name;
        ImageView ivw_close;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(final int position) {

            SubclassFeedbackDetailListBean.ListBean shelf = dataList.get(position);
            // Only the name is shown; the rest of the bean is not used by this row.
            tvw_item_name.setText(shelf.getSmallCategoryName());

            // The whole row is not clickable, only the close icon, and its handler is replaced on
            // each bind with the position from that bind.
            ivw_close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });

        }
    }

    /**
     * Without a listener, tapping the close icon has no effect.
     */
    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }



}
