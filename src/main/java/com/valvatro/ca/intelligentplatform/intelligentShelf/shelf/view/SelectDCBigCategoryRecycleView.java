/*
 * Shows big categories as a single-choice list in which the chosen row is white and the rest light
 * grey. The choice is the index in selectPosition. A row tap or selectItem sets it, rebinds all
 * rows and passes the index to the ViewHandleListener if one is set, while setSelectPosition only
 * records it.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

public class SelectDCBigCategoryRecycleView extends CustomRecycleView<BigCategoryBean> {

    private ViewHandleListener viewHandleListener;
    /**
     * Defaults to 0, so the first row looks selected before any choice is made.
     */
    private int selectPosition;

    public SelectDCBigCategoryRecycleView(Context context) {
        super(context);
    }

    public SelectDCBigCategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDCBigCategoryRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomRecycleView<BigCategoryBean>.CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_select_dc_bigcategory);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }

    public void setSelectPosition(int position) {
        // Neither refreshes nor calls the listener; the highlight changes on the next rebind.
        this.selectPosition = position;
    }

    /**
     * Selects a row from code just as a tap would, listener callback included.
     */
    public void selectItem(int position){
        selectPosition = position;
        adapter.notifyDataSetChanged();
        if (viewHandleListener !=null){
            viewHandleListener.itemClick(position);
        }
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    protected class MViewHolder extends CustomRecycleView<BigCategoryBean>.CustomViewHolder {

        TextView tvw_shelf_name;

        int white;

        int cl_f6f6f6;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            BigCategoryBean bigCategoryBean = dataList.get(position);
            tvw_shelf_name.setText(bigCategoryBean.getBigCategoryName());
            // Example: with selectPosition 2, row 2 turns white and rows 0, 1 and 3 stay grey. The
            // full refresh on each tap repaints the old row grey.
            if (selectPosition == position) {
                itemView.setBackgroundColor(white);
            } else {
                itemView.setBackgroundColor(cl_f6f6f6);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPosition = position;
                    SelectDCBigCategoryRecycleView.this.adapter.notifyDataSetChanged();
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }

}
