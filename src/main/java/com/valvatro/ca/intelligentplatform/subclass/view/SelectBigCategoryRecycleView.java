/*
 * Shows big categories as a single-select list, with one row per BigCategoryBean showing its name.
 * Rows are painted cl_f6f6f6 when their index equals selectPosition and cl_ececec otherwise. A tap
 * stores that row's index, asks the adapter to rebind every row so the old and new highlights
 * swap, then reports the index to the listener. refreshData puts the highlight back on the first
 * row.
 */
package com.valvatro.ca.intelligentplatform.subclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

import java.util.List;

public class SelectBigCategoryRecycleView extends CustomRecycleView<BigCategoryBean> {

    /**
     * Index into dataList of the highlighted row; it is never checked against the list size, so an
     * index past the end simply highlights no row.
     */
    private int selectPosition;
    private ViewHandleListener viewHandleListener;

    public SelectBigCategoryRecycleView(Context context) {
        super(context);
    }

    public SelectBigCategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectBigCategoryRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected SelectBigCategoryRecycleView.CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_select_dc_bigcategory);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SelectBigCategoryRecycleView.MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {


        TextView tvw_shelf_name;


        int cl_ececec;
        int cl_f6f6f6;
        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(final int position) {

            // Example: with selectPosition 2, tapping row 4 sets it to 4, and notifyDataSetChanged
            // rebinds all rows, so row 2 turns cl_ececec and row 4 cl_f6f6f6; only after that is
            // itemClick(4) called.
            BigCategoryBean shelf = dataList.get(position);
            tvw_shelf_name.setText(shelf.getBigCategoryName());
            // Both branches set a color, so a recycled row never keeps the highlight of the item
            // it showed before.
            if (selectPosition == position) {
                itemView.setBackgroundColor(cl_f6f6f6);
            } else {
                itemView.setBackgroundColor(cl_ececec);
            }
            // A new listener is set on each bind and replaces the old one on a recycled view; it
            // reports the position this row was last bound with.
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
    public void refreshData(List<BigCategoryBean> dataList) {
        // The selection is reset before the list is handed on, so rows bound for the new data
        // highlight index 0 rather than an index left over from the old list.
        selectPosition = 0;
        super.refreshData(dataList);
    }

    /**
     * Only stores the index; the colors change when the rows are next bound, for example after
     * refreshData or a tap.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }




    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }



}
