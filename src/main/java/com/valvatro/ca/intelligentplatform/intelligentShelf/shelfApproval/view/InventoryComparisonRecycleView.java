/*
 * Shows a table of stock comparison rows, one StockCompareBean per row, inside a CustomRecycleView
 * that supplies dataList and asks getViewHolder for row holders. Each holder fills its five cells
 * from the bean at its position and turns the numeric compare status into a text label. It also
 * sets cell borders so that only the final row gets a bottom edge. The list turns off nested
 * scrolling and focus, and reports a fixed size.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

/**
 * Inventory comparison table: one row per shelf.
 */

public class InventoryComparisonRecycleView extends CustomRecycleView<StockCompareBean> {
    public InventoryComparisonRecycleView(Context context) {
        super(context);
    }

    public InventoryComparisonRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InventoryComparisonRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        setNestedScrollingEnabled(false);
        // setHasFixedSize tells RecyclerView that item changes do not alter the list's own size,
        // so adapter updates need not relayout the list itself.
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_inventory_comparison_data);
        // Explicit params make each row span the parent's full width with a height taken from its
        // content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {

        @BindView(R.id.tvw_submitMeter)
        TextView tvw_submitMeter;
        @BindView(R.id.tvw_stockMeter)
        TextView tvw_stockMeter;
        @BindView(R.id.tvw_stockQuantity)
        TextView tvw_stockQuantity;
        @BindView(R.id.tvw_compareStatus)
        TextView tvw_compareStatus;
        @BindView(R.id.tvw_shelf_name)
        TextView tvw_shelf_name;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            StockCompareBean bean = dataList.get(position);

            tvw_submitMeter.setText(StringUtils.isEmpty(bean.getSubmitMeter()) ? "" : bean.getSubmitMeter());
            // Only a stock meter equal to the exact string "0" is shown blank; any other text,
            // such as "0.0", is shown as it is.
            tvw_stockMeter.setText("0".equals(bean.getStockMeter()) ? "" : bean.getStockMeter());
            tvw_stockQuantity.setText("" + bean.getStockQuantity());
            String status = "";
            // The status goes through Integer.valueOf: 1 shows 显著偏小 (significantly small), 2 shows
            // 显著偏大 (significantly large), 3 shows 未填报 (not reported), and any other number leaves
            // the cell blank.
            int index = Integer.valueOf(bean.getCompareStatus());
            if (index == 1) {
                status = "显著偏小";
            } else if (index == 2) {
                status = "显著偏大";
            } else if (index == 3) {
                status = "未填报";
            }
            tvw_compareStatus.setText(status);
            tvw_shelf_name.setText(bean.getShelfName());

            // Every bind first resets all cells to the top-right border because holders are
            // recycled; without this, a holder reused after showing the last row would keep its
            // bottom border.
            tvw_shelf_name.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            tvw_submitMeter.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            tvw_stockMeter.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            tvw_stockQuantity.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            tvw_compareStatus.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            // Only the final row, for example position 4 of 5 items, swaps in the drawable with a
            // bottom edge that closes the table.
            if (position == dataList.size() - 1) {
                tvw_shelf_name.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_submitMeter.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_stockMeter.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_stockQuantity.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_compareStatus.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
            }

        }
    }
}
