/*
 * Shows approval log entries as a list, one row per ApprovalLogListBean, with the message as a
 * label, the comment below it, and the handler and handling date. Rows whose approval status is 2
 * or 4 show the comment and colour the label with cl_cc2821; all others hide the comment and use
 * cl_333333. Holders come from getViewHolder and are filled by MViewHolder.setValue from the
 * shared dataList.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

/**
 * 审批意见列表
 */

public class ApprovalOpinionRecycleView extends CustomRecycleView<ApprovalLogListBean> {



    public ApprovalOpinionRecycleView(Context context) {
        super(context);
    }

    public ApprovalOpinionRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApprovalOpinionRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected CustomViewHolder getViewHolder() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with a null parent drops the root layout parameters from the layout file, so
        // full width and content height are set explicitly on the next line.
        View view = inflater.inflate(R.layout.item_approval_opinion, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }



    protected class MViewHolder extends CustomRecycleView.CustomViewHolder {
        @BindView(R.id.tvw_approval_label)
        TextView tvw_approval_label;
        @BindView(R.id.tvw_approval_des)
        TextView tvw_approval_des;
        @BindView(R.id.tvw_name)
        TextView tvw_name;
        @BindView(R.id.tvw_date)
        TextView tvw_date;

        @BindColor(R.color.cl_333333)
        int cl_333333;
        @BindColor(R.color.cl_cc2821)
        int cl_cc2821;


        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            ApprovalLogListBean logListBean = dataList.get(position);
            // Both branches set visibility and colour because holders are reused; setting them
            // only for status 2 or 4 would leave a reused row with the previous entry's comment
            // and colour.
            if (logListBean.getApprovalStatus() == 2 || logListBean.getApprovalStatus() == 4) {
                tvw_approval_des.setVisibility(View.VISIBLE);
                tvw_approval_label.setTextColor(cl_cc2821);
            } else {
                tvw_approval_des.setVisibility(View.GONE);
                tvw_approval_label.setTextColor(cl_333333);
            }
            // Every field is written on each bind, empty when the bean has none, so nothing from a
            // previously bound entry survives.
            tvw_approval_label.setText(StringUtils.isEmpty(logListBean.getMessage())?"":logListBean.getMessage());
            tvw_approval_des.setText(StringUtils.isEmpty(logListBean.getComment())?"":logListBean.getComment());
            tvw_name.setText(StringUtils.isEmpty(logListBean.getHandleBy())?"":logListBean.getHandleBy());
            tvw_date.setText(StringUtils.isEmpty(logListBean.getHandleDate())?"":logListBean.getHandleDate());
        }
    }



}
