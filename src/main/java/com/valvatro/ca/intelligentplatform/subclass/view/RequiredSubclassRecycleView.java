/*
 * A list widget for the small categories marked as needed; each row shows a category's code, name
 * and distribution quantity. getViewHolder inflates a fixed-height row and wraps it in
 * MViewHolder, whose TextViews are filled by its ButterKnife binding. setValue then reads the bean
 * at the given position from the inherited dataList and writes the three values into the row.
 */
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

import butterknife.BindView;

/**
 * 需要的细类列表
 */
public class RequiredSubclassRecycleView extends CustomRecycleView<SubclassFeedbackDetailListBean.ListBean>{
    public RequiredSubclassRecycleView(Context context) {
        super(context);
    }

    public RequiredSubclassRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequiredSubclassRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void initView() {
        super.initView();

    }

    /**
     * 返回一个自定义的Holder
     */
    @Override
    protected CustomViewHolder getViewHolder() {
        View view=getItemView(R.layout.item_required_subclass);
        // Each row is full parent width and exactly 50 dp tall; DisplayUtils.dp2px converts that
        // height to pixels for the screen.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(50)));
        MViewHolder mViewHolder=new MViewHolder(view);
        return mViewHolder;
    }

    protected class MViewHolder extends CustomViewHolder{
        @BindView(R.id.tvw_smallCategory_code)
        TextView tvw_smallCategory_code;
        @BindView(R.id.tvw_smallCategory_name)
        TextView tvw_smallCategory_name;
        @BindView(R.id.tvw_distribution_quantity)
        TextView tvw_distribution_quantity;

        public MViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void setValue(int position) {
            // dataList comes from CustomRecycleView; the cast assumes it holds ListBean items, as
            // the class's type parameter declares.
            SubclassFeedbackDetailListBean.ListBean bean= (SubclassFeedbackDetailListBean.ListBean) dataList.get(position);
            tvw_smallCategory_code.setText(bean.getSmallCategoryCode());
            tvw_smallCategory_name.setText(bean.getSmallCategoryName());
            // Concatenating with an empty string turns the quantity into a String before setText
            // receives it.
            tvw_distribution_quantity.setText(bean.getDistributionQuantity()+"");
        }
    }
}
