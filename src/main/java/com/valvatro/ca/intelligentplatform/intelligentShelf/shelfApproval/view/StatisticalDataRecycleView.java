/*
 * Renders statistical rows, one StatisticalBean per row, showing shelf name, proportion, change in
 * proportion and an IP label. CustomRecycleView supplies dataList and calls getViewHolder for
 * holders. Each MViewHolder formats the bean at its position and sets cell borders so the last row
 * closes the table.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

/**
 * Statistical data table: one row per shelf.
 */

public class StatisticalDataRecycleView extends CustomRecycleView<StatisticalBean> {

    public StatisticalDataRecycleView(Context context) {
        super(context);
    }

    public StatisticalDataRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticalDataRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_statistical_data);
        // Rows wrap their own width rather than filling the parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }


    protected class MViewHolder extends CustomViewHolder {

        @BindView(R.id.tvw_shelf)
        TextView tvw_shelf;

        @BindView(R.id.tvw_id_meters)
        TextView tvw_id_meters;

        @BindView(R.id.tvw_num)
        TextView tvw_num;

        @BindView(R.id.tvw_ip_label)
        TextView tvw_ip_label;


        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            StatisticalBean bean = dataList.get(position);


            tvw_shelf.setText(StringUtils.isEmpty(bean.getShelfName()) ? "" : bean.getShelfName());

            // A proportion above zero prints with two decimals, so 0.456 gives "0.46"; zero or a
            // negative value shows 空 (empty).
            if (bean.getProportion() > 0) {
                // String.format uses the default locale, so the decimal separator may be a comma
                // on some devices.
                tvw_num.setText(String.format("%.2f", bean.getProportion()));
            } else {
                tvw_num.setText("空");
            }

            // A change of exactly zero is blank. Positive values get a "+" prefix, so 1.5 gives
            // "+1.50". Negatives such as -1.234 print "-1.23", with the sign coming from the
            // format itself.
            if (bean.getUpdateProportion() == 0) {
                tvw_id_meters.setText("");
            } else {
                String strMete = "%.2f";
                if (bean.getUpdateProportion() > 0){
                    strMete = "+%.2f";
                }
                tvw_id_meters.setText(String.format(strMete, bean.getUpdateProportion()));
            }
            tvw_ip_label.setText(StringUtils.isEmpty(bean.getIpName()) ? "" : bean.getIpName());


            // All cells are reset to the open-bottom border on every bind, since a recycled holder
            // that last showed the final row would otherwise keep the closing border.
            tvw_shelf.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            tvw_num.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            tvw_id_meters.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            tvw_ip_label.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);

            // Only position dataList.size() - 1 draws the bottom edge.
            if (position == dataList.size() - 1) {
                tvw_shelf.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_num.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_id_meters.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_ip_label.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
            }


        }
    }
}
