/*
 * A list of calibration rows built on CustomRecycleView that can be capped at a maximum pixel
 * height. onMeasure swaps the height spec for an AT_MOST limit when a cap is set.
 * MViewHolder.setValue fills each row's name, SKU, quantity, unreserved stock and turnover from
 * the inherited dataList, showing "0" for missing or non-positive values.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.text.DecimalFormat;

public class ClassCalibrationRecycleView extends CustomRecycleView<CalibrationBean> {
    public ClassCalibrationRecycleView(Context context) {
        super(context);
    }

    public ClassCalibrationRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassCalibrationRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * The height cap is in pixels; the default of 0 leaves measuring to the parent's spec.
     */
    private int maxHeight;

    /**
     * 列表最高maxHeight像素，超出滚动
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example with a 1200 px cap: content of 800 px measures 800, while content of 2000 px
        // measures 1200 and the rest scrolls.
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public class MViewHolder extends CustomViewHolder {

        TextView tvw_class_name;
        TextView tvw_class_sku;
        TextView tvw_class_quantity;
        TextView tvw_class_stock;
        TextView tv_turnover_sum;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {

            CalibrationBean _bean= dataList.get(position);
            tvw_class_name.setText(StringUtils.isEmpty(_bean.getSmallCategoryName())?"":_bean.getSmallCategoryName());
            // Counts of 0 or below show "0"; larger ones are grouped by formatString2.
            tvw_class_sku.setText(_bean.getSku()>0? formatString2(_bean.getSku())+"":"0");
            tvw_class_quantity.setText(_bean.getQuantity()>0? formatString2(_bean.getQuantity())+"":"0");

            // Stock and turnover are shown as given, and null or empty text shows "0".
            tvw_class_stock.setText(!TextUtils.isEmpty(_bean.getUnResInventory())? (_bean.getUnResInventory())+"":"0");
            tv_turnover_sum.setText(!TextUtils.isEmpty(_bean.turnoverDays)? (_bean.turnoverDays)+"":"0");


        }
    }

    @Override
    protected CustomRecycleView<CalibrationBean>.CustomViewHolder getViewHolder() {
        // Rows get full width and content height set explicitly.
        View convertView = getItemView(R.layout.item_pw_class_calibration);
        convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(convertView);
    }

    /**
     * Rounds to a whole number and groups thousands with the default locale's separator, so
     * 1234567 gives "1,234,567" in English locales. It takes a float, so int values are widened
     * before formatting.
     */
    public static String formatString2(float value){
        DecimalFormat df= new DecimalFormat("#,###");
        return df.format(value);
    }
}
