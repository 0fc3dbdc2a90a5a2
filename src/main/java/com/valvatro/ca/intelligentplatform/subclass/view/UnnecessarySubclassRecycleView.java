package com.valvatro.ca.intelligentplatform.subclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

/**
 * Shows a read-only list of small categories, one row per ListBean, each with a fixed height of 50
 * dp. Every row shows the category code and name and the calibrationSku and calibrationPcs values
 * as text. No click handling or selection state is kept.
 */
public class UnnecessarySubclassRecycleView extends CustomRecycleView<SubclassFeedbackDetailListBean.ListBean> {

    public UnnecessarySubclassRecycleView(Context context) {
        super(context);
    }

    public UnnecessarySubclassRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnnecessarySubclassRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected UnnecessarySubclassRecycleView.CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_unnecessary_subclass);
        // The height is converted from 50 dp to pixels and cast to int, which drops any fraction,
        // so every row gets the same fixed height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DisplayUtils.dp2px(50)));
        return new UnnecessarySubclassRecycleView.MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {

        TextView tvw_smallCategory_code;
        TextView tvw_smallCategory_name;

        TextView tvw_calibrationSku;
        TextView tvw_calibrationPcs;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(final int position) {

            // Fields are read straight from the bean at this index, with no check against the list
            // size.
            final SubclassFeedbackDetailListBean.ListBean shelf = dataList.get(position);
            tvw_smallCategory_code.setText(shelf.getSmallCategoryCode());
            tvw_smallCategory_name.setText(shelf.getSmallCategoryName());

            // Prefixing with an empty string turns the value into text whatever type the getter
            // returns; an int passed straight to setText would be taken as a string resource id. A
            // null object value shows as the text null.
            tvw_calibrationSku.setText("" + shelf.getCalibrationSku());
            tvw_calibrationPcs.setText("" + shelf.getCalibrationPcs());

        }
    }
}
