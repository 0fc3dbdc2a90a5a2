/*
 * Fills one list row per stock-comparison item with its display name, submitted meters, stock
 * meters and turnover days. The turnover column is shown only when the adapter was built to show
 * it.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;

/**
 * 展示陈列的提交米数与库存米数，可选显示周转天数
 */
public class DisplayClassDetailAdapter extends BaseQuickAdapter<StockCompareBean, BaseViewHolder> {
    /**
     * Fixed at construction and has no setter, so switching the column on or off needs a new
     * adapter.
     */
    private boolean isShowTurnoverDays;

    public DisplayClassDetailAdapter() {
        // The no-argument form hides turnover days.
        this(false);
    }

    public DisplayClassDetailAdapter(boolean isShowTurnoverDays) {
        super(R.layout.item_display_class_detail);
        this.isShowTurnoverDays = isShowTurnoverDays;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockCompareBean item) {
        helper.setText(R.id.tvw_display_name, item.getDisplayName())
                .setText(R.id.tvw_submit_meter, item.getSubmitMeter())
                .setText(R.id.tvw_stock_meter, item.getStockMeter())
                .setText(R.id.tvw_turnover_days, item.getTurnoverDays());
        // The turnover text is set even when hidden. GONE also removes the column's space from the
        // row, unlike INVISIBLE.
        helper.getView(R.id.tvw_turnover_days).setVisibility(isShowTurnoverDays ? View.VISIBLE : View.GONE);
    }
}
