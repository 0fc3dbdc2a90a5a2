/*
 * Shows a list of StoreList entries as a single-choice picker. The view keeps the selected
 * position, colours and text gravity in fields that every row holder reads each time it binds. A
 * row click moves the selection, redraws the whole list and then notifies the optional
 * OnSelectListener. Callers can preset the colours, gravity and default selection through the
 * setters.
 */
package com.valvatro.ca.intelligentplatform.qrcode.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.bean.StoreList;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

public class StoreSelectRecycleView extends CustomRecycleView<StoreList> {
    /**
     * -1 means no row is selected, because adapter positions start at 0.
     */
    private int selectPosition = -1;
    /**
     * -1 as an ARGB colour int is opaque white, so rows are painted white unless a colour is set.
     */
    private int bgColor = -1;
    private int selectBgColor = -1;
    /**
     * Applied to every row's text on each bind, and left at 0 unless setGravity is called.
     */
    private int gravity;

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getSelectBgColor() {
        return selectBgColor;
    }

    public void setSelectBgColor(int selectBgColor) {
        this.selectBgColor = selectBgColor;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * 设置默认选中
     */
    public void setSelectPosition(int selectPosition) {
        // Only stores the index; rows already on screen keep their look until the adapter is
        // notified and they bind again.
        this.selectPosition = selectPosition;
    }

    public StoreSelectRecycleView(Context context) {
        super(context);
    }

    public StoreSelectRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreSelectRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        return new MViewHolder(getItemView(R.layout.item_store_select));
    }

    protected class MViewHolder extends CustomRecycleView<StoreList>.CustomViewHolder {
        private TextView mTvText;

        public MViewHolder(View itemView) {
            super(itemView);
            mTvText = itemView.findViewById(R.id.tv_text);
        }

        @Override
        public void setValue(int position) {

        }

        @Override
        public void setValue(int position, StoreList data, CustomAdapter adapter) {
            super.setValue(position, data, adapter);
            // When firstAreaName is null or empty the label becomes code and name, e.g. code "S01"
            // and name "East" give "S01-East"; otherwise the area name alone is shown.
            mTvText.setText(TextUtils.isEmpty(data.firstAreaName) ? (data.storeCode + "-" + data.storeName) : data.firstAreaName + "");
            mTvText.setGravity(gravity);
            if (selectPosition == position) {
                mTvText.setTypeface(Typeface.DEFAULT_BOLD);
                // If the selected colour equals the main colour, the selection is shown by text
                // colour on no background; any other colour fills the background and keeps dark
                // text.
                if (selectBgColor == ColorUtils.getColor(R.color.cl_main)) {
                    mTvText.setTextColor(selectBgColor);
                    mTvText.setBackground(null);
                } else {
                    mTvText.setTextColor(ColorUtils.getColor(R.color.cl_333333));
                    mTvText.setBackgroundColor(selectBgColor);
                }
            } else {
                mTvText.setBackgroundColor(bgColor);
                mTvText.setTextColor(ColorUtils.getColor(R.color.cl_333333));
                mTvText.setTypeface(Typeface.DEFAULT);
            }

            // The listener is set again on each bind, so it captures this row's current position
            // and data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the row that is already selected does nothing and fires no
                    // callback.
                    if (selectPosition == position) {
                        return;
                    }

                    setSelectPosition(position);
                    // A full refresh is needed so the previously selected row also rebinds and
                    // loses its bold highlight.
                    adapter.notifyDataSetChanged();
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onSelect(position, data);
                    }
                }
            });
        }
    }

    /**
     * Optional; when it is null, clicks still move the selection but nobody is told.
     */
    private OnSelectListener mOnSelectListener;

    public void setSelectListener(OnSelectListener l) {
        mOnSelectListener = l;
    }

    public interface OnSelectListener {
        void onSelect(int position, StoreList data);
    }
}
