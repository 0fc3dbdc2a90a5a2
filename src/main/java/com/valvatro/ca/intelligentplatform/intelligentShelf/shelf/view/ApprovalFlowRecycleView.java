/*
 * A list of approval log entries built on CustomRecycleView. getViewHolder inflates one row layout
 * per holder, and MViewHolder.setValue fills it from the bean at the given position of the
 * inherited dataList. Each row shows a message, an optional comment, a handling date and a
 * receiver, with empty values shown as blank text.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.StringUtils;

public class ApprovalFlowRecycleView extends CustomRecycleView<ApprovalLogListBean> {
    public ApprovalFlowRecycleView(Context context) {
        super(context);
    }

    public ApprovalFlowRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApprovalFlowRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Scrolling is left to an enclosing scroll container, the list size is treated as fixed,
        // and the list does not take focus.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_approval_label;
        TextView tvw_approval_des;
        TextView tvw_date;
        TextView tvw_handle_by;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * This relies on the binding class having already filled the four text views from the row
         * view.
         */
        @Override
        public void setValue(int position) {
            ApprovalLogListBean _bean= dataList.get(position);
            tvw_approval_label.setText(StringUtils.isEmpty(_bean.getMessage())?"":_bean.getMessage());
            // The description is made visible here when a comment is present, and hidden
            // otherwise.
            if (!StringUtils.isEmpty(_bean.getComment())){
                tvw_approval_des.setVisibility(VISIBLE);
                tvw_approval_des.setText(_bean.getComment());
            } else {
                tvw_approval_des.setVisibility(GONE);
            }

            tvw_date.setText(StringUtils.isEmpty(_bean.getHandleDate())?"":_bean.getHandleDate());
            // An empty receiver shows blank text; otherwise the value is turned into a string
            // through concatenation.
            tvw_handle_by.setText(StringUtils.isEmpty(_bean.getReceiveBy())?"":""+_bean.getReceiveBy());

        }

    }

    @Override
    protected CustomRecycleView<ApprovalLogListBean>.CustomViewHolder getViewHolder() {
        // The row is inflated with no parent, so its root's layout_ attributes are dropped; the
        // next line sets full width and content height instead.
        View item_view=LayoutInflater.from(getContext()).inflate(R.layout.item_store_approval_flow,null);
        item_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(item_view);
    }

}
