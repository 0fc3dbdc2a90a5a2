/*
 * A single-choice store list built on CustomRecycleView. Each row shows a store as code-name, and
 * tapping a row marks it selected, redraws the list and reports the pick through OnSelectListener.
 * The selected index and the three styling values live on the outer view, and each view holder
 * reads them during binding. Because of this, setter changes take effect only when rows are bound
 * again.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StoreListSelect;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

import java.text.MessageFormat;

public class StoreSelectRecycleView extends CustomRecycleView<StoreListSelect.Store> {

    /**
     * -1 means no row is selected.
     */
    private int selectPosition = -1;
    private int bgColor = -1;
    private int selectBgColor = -1;
    private int gravity;
    private OnSelectListener mOnSelectListener;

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

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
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


    protected class MViewHolder extends CustomRecycleView<StoreListSelect.Store>.CustomViewHolder {
        private TextView mTvText;

        public MViewHolder(View itemView) {
            super(itemView);
            mTvText = (TextView) itemView.findViewById(R.id.tv_text);
        }


        /**
         * Left empty; rows are filled by the three-argument overload below.
         */
        @Override
        public void setValue(int position) {

        }

        @Override
        public void setValue(int position, StoreListSelect.Store item, CustomAdapter adapter) {
            super.setValue(position, item, adapter);
            // For example, storeCode S01 and storeName Main display as S01-Main.
            mTvText.setText(MessageFormat.format("{0}-{1}", item.storeCode, item.storeName));
            mTvText.setGravity(gravity);
            if (selectPosition == position) {
                mTvText.setTypeface(Typeface.DEFAULT_BOLD);
                // When the selection color equals colorPrimary, it is used for the text with no
                // background, since colorPrimary text on a colorPrimary background could not be
                // read. Any other selection color becomes the background behind colorPrimary text.
                if (selectBgColor == ColorUtils.getColor(R.color.colorPrimary)) {
                    mTvText.setTextColor(selectBgColor);
                    mTvText.setBackground(null);
                } else {
                    mTvText.setTextColor(ColorUtils.getColor(R.color.colorPrimary));
                    mTvText.setBackgroundColor(selectBgColor);
                }
            } else {
                // Unselected rows reset each style set in the selected branch, because holders are
                // reused for other positions.
                mTvText.setBackgroundColor(bgColor);
                mTvText.setTextColor(ColorUtils.getColor(R.color.cl_333333));
                mTvText.setTypeface(Typeface.DEFAULT);
            }
            itemView.setOnClickListener(v -> {
                // Tapping the row that is already selected does nothing and does not notify the
                // listener.
                if (selectPosition == position) return;
                StoreSelectRecycleView.this.setSelectPosition(position);
                // Every row is redrawn so the previously selected one loses its highlight.
                adapter.notifyDataSetChanged();
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(position, item);
                }
            });
        }
    }

    public interface OnSelectListener {
        void onSelect(int pos, StoreListSelect.Store store);
    }
}
