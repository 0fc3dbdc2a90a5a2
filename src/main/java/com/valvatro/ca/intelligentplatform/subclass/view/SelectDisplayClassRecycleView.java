/*
 * Shows display categories as a single-select list, reusing the big-category row layout. Each row
 * shows the bean's display name, with a white background when its index equals selectPosition and
 * cl_f6f6f6 otherwise. Tapping a row moves the selection to it, rebinds every row through the
 * adapter and then passes the index to the listener. Loading a new list with refreshData selects
 * the first row again.
 */
package com.valvatro.ca.intelligentplatform.subclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

import java.util.List;

public class SelectDisplayClassRecycleView extends CustomRecycleView<DisplayCategoryBean> {

    /**
     * Row index of the current choice, starting at 0; nothing limits it to the list size, so an
     * out-of-range value leaves every row unhighlighted.
     */
    private int selectPosition;
    private ViewHandleListener viewHandleListener;

    public SelectDisplayClassRecycleView(Context context) {
        super(context);
    }

    public SelectDisplayClassRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDisplayClassRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected SelectDisplayClassRecycleView.CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_select_dc_bigcategory);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SelectDisplayClassRecycleView.MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {


        TextView tvw_shelf_name;

        int white;
        int cl_f6f6f6;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(final int position) {

            // Example: if selectPosition is 0 and row 3 is tapped, selectPosition becomes 3, all
            // rows are rebound, row 0 turns cl_f6f6f6 and row 3 white, then itemClick(3) fires.
            DisplayCategoryBean shelf = dataList.get(position);
            tvw_shelf_name.setText(shelf.getDisplayName());
            // Each bind sets one of the two colors, which clears any highlight a recycled view
            // carried over.
            if (selectPosition == position) {
                itemView.setBackgroundColor(white);
            } else {
                itemView.setBackgroundColor(cl_f6f6f6);
            }
            // The click handler is replaced on each bind and sends the position this row was last
            // bound with.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    adapter.notifyDataSetChanged();
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }


    @Override
    public void refreshData(List<DisplayCategoryBean> dataList) {
        // Reset first, so the rows drawn for the new data do not highlight an index that belonged
        // to the previous list.
        selectPosition = 0;
        super.refreshData(dataList);
    }

    /**
     * Stores the index without notifying the adapter; rows show it when they are next bound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }




    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }



}
