/*
 * Shows the display-category names in a fixed-width left column of the statistics table. It reuses
 * the base list's dataList and view-holder pattern. Each row shows one StatisticalBean's display
 * name. The row border depends on whether the row is last, so the column closes at the bottom.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

/**
 * 统计数据左侧的陈列分类列表
 */
public class StatisticalLeftRecycleView extends CustomRecycleView<StatisticalBean> {

    public StatisticalLeftRecycleView(Context context) {
        super(context);
    }

    public StatisticalLeftRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticalLeftRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Nested scrolling is off so the column moves with its parent instead of scrolling by
        // itself. Fixed size lets layout skip re-measuring the list when items change.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View rootView = getItemView(R.layout.item_inventory_com_left_data);
        // Every row is forced to 140 dp wide, with height following its content.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dp2px(140), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(rootView);
    }

    protected class MViewHolder extends CustomRecycleView.CustomViewHolder {
        ConstraintLayout llt_display_class;
        TextView tvw_display_class;

        public MViewHolder(View itemView) {
            super(itemView);
            llt_display_class = itemView.findViewById(R.id.llt_display_class);
            tvw_display_class = itemView.findViewById(R.id.tvw_display_class);
        }

        @Override
        public void setValue(int position) {
            tvw_display_class.setText(dataList.get(position).getDisplayName());
            // Only the final row gets the drawable that includes a bottom line. Every other row
            // draws top and right only. Position 4 of 5 items gets the bottom variant.
            llt_display_class.setBackgroundResource(position == dataList.size() - 1
                    ? R.drawable.layerlist_line_f5f5f5_top_right_bottom : R.drawable.layerlist_line_f5f5f5_top_right);
        }
    }
}
