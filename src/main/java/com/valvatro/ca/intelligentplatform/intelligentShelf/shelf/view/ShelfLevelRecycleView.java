/*
 * Shows a horizontal, single-selection list of strings where the selected row has a white
 * background and the others cl_f6f6f6. All rows share the selection through selectPosition. A tap
 * updates it, reports the position to ViewHandleListener and redraws every row so the old
 * highlight clears.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

public class ShelfLevelRecycleView extends CustomRecycleView<String> {
    /**
     * Starts at 0, so the first item is highlighted until another is chosen. setSelectPosition
     * stores a new value but does not redraw rows.
     */
    private int selectPosition;
    private ViewHandleListener viewHandleListener;

    public ShelfLevelRecycleView(Context context) {
        super(context);
    }

    public ShelfLevelRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfLevelRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        setLayoutManager(layoutManager);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_level_name);
        return new MCusViewHolder(view);
    }

    protected class MCusViewHolder extends CustomViewHolder {
        @BindView(R.id.tvw_name)
        TextView tvw_name;
        @BindColor(R.color.cl_f6f6f6)
        int cl_f6f6f6;
        @BindColor(R.color.white)
        int white;

        public MCusViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(final int position) {
            String name = dataList.get(position);
            tvw_name.setText(name);
            if (selectPosition == position) {
                itemView.setBackgroundColor(white);
            }else {
                itemView.setBackgroundColor(cl_f6f6f6);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap changes nothing, not even the highlight.
                    if (viewHandleListener != null){
                        selectPosition = position;
                        viewHandleListener.itemClick(position);
                        // A full refresh is needed because the previously selected row is not
                        // known here and must lose its white background.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }


    }


    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
