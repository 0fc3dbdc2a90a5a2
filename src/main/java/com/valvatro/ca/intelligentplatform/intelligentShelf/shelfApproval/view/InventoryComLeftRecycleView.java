/*
 * Lists display names in a narrow left-hand column, one row per StockCompareBean. Each row has a
 * fixed width and a background with top and right lines, and the last row uses a variant that adds
 * a bottom line, so the column ends with a closing border.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

/**
 * 库存对比左侧的陈列分类列表
 */

public class InventoryComLeftRecycleView extends CustomRecycleView<StockCompareBean> {

    public InventoryComLeftRecycleView(Context context) {
        super(context);
    }

    public InventoryComLeftRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InventoryComLeftRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
        // With nested scrolling off, the list does not pass its scroll gestures to a scrolling
        // parent; fixed size tells RecyclerView its own size does not depend on the items, and the
        // list does not take focus.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);

    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View rootView = getItemView(R.layout.item_inventory_com_left_data);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dp2px(140), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(rootView);
    }

    protected class MViewHolder extends CustomRecycleView.CustomViewHolder {
        @BindView(R.id.llt_display_class)
        ConstraintLayout llt_display_class;
        @BindView(R.id.tvw_display_class)
        TextView tvw_display_class;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            StockCompareBean stockCompareBean = dataList.get(position);
            tvw_display_class.setText(stockCompareBean.getDisplayName());
            // The default background is set on every bind before the last-row check, so a reused
            // holder that last showed the final row loses its bottom line.
            llt_display_class.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            if (position == dataList.size() - 1) {
                llt_display_class.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
            }

        }
    }



}
