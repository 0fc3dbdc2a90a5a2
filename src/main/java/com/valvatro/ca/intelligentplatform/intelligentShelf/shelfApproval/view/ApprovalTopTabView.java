/*
 * Shows a horizontal strip of text tabs and tracks which one is selected. selectPosition is shared
 * by changeTab, the click handlers and each holder's setValue: setting it and calling
 * notifyDataSetChanged rebinds every row, so only the selected tab gets cl_cc2821 text and a
 * visible line. A tap changes the selection and reports the index to the ViewHandleListener;
 * changeTab changes it from outside without reporting.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

import java.util.List;

public class ApprovalTopTabView extends CustomRecycleView<String> {

    private GridLayoutManager layoutManager;
    private int selectPosition;
    private ViewHandleListener viewHandleListener;

    public ApprovalTopTabView(Context context) {
        super(context);
    }

    public ApprovalTopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApprovalTopTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
        selectPosition = 0;

        // A grid with one span laid out horizontally puts all tabs in a single scrolling row.
        layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.setLayoutManager(layoutManager);

    }

    @Override
    public void refreshData(List<String> list) {
        super.refreshData(list);

    }


    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_approval_top_tab);
        return new MViewHolder(itemView);
    }

    /**
     * Scrolls one tab past the chosen one so the next tab is in view, or to the tab itself when it
     * is last. With 5 tabs, changeTab(2) scrolls to 3; changeTab(4) sees 5 >= 5 and scrolls to 4.
     */
    public void changeTab(int i) {
        selectPosition = i;
        adapter.notifyDataSetChanged();
        if (i + 1 >= dataList.size()) {
            scrollToPosition(i);
        } else {
            scrollToPosition(i + 1);
        }
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    protected class MViewHolder extends CustomRecycleView.CustomViewHolder {
        @BindView(R.id.tvw_tab_name)
        TextView tvw_tab_name;
        @BindView(R.id.view_red_line)
        View view_red_line;

        @BindColor(R.color.cl_333333)
        int cl_333333;
        @BindColor(R.color.cl_cc2821)
        int cl_cc2821;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            String newName = dataList.get(position);
            tvw_tab_name.setText(newName);
            // Colour and line are reset before the selection check, because a reused holder may
            // still show an earlier selection.
            tvw_tab_name.setTextColor(cl_333333);
            view_red_line.setVisibility(GONE);
            if (selectPosition == position) {
                tvw_tab_name.setTextColor(cl_cc2821);
                view_red_line.setVisibility(VISIBLE);
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap changes nothing, not even the highlighted tab.
                    if (viewHandleListener != null) {
                        selectPosition = position;
                        adapter.notifyDataSetChanged();
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }


}
