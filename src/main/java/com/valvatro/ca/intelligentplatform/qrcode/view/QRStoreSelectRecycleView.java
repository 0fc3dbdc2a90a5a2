/*
 * Lists stores as single-line rows with a checkmark on the selected row and a divider under every
 * row except the last. The base CustomRecycleView supplies dataList, adapter and the holder
 * plumbing; this class supplies the row layout and binding. Clicking a row records it as selected,
 * reports the position to viewHandleListener and redraws the list so the mark moves.
 */
package com.valvatro.ca.intelligentplatform.qrcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

public class QRStoreSelectRecycleView extends CustomRecycleView<StoreInfoBean> {
    public QRStoreSelectRecycleView(Context context) {
        super(context);
    }

    public QRStoreSelectRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRStoreSelectRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        return new MViewHolder(getItemView(R.layout.item_qr_store_select));
    }

    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_store_name;
        ImageView ivw_select;
        View view_line;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            StoreInfoBean model = dataList.get(position);
            tvw_store_name.setText(model.getStoreName());

            // Visibility is reset on every bind because holders are reused; without it a recycled
            // row could keep a previous checkmark or hidden divider.
            ivw_select.setVisibility(GONE);
            view_line.setVisibility(VISIBLE);
            if (selectPosition == position) {
                ivw_select.setVisibility(VISIBLE);
            }

            // For 5 stores, only position 4 hides its divider; INVISIBLE keeps the row height
            // unchanged.
            if (position == dataList.size() - 1) {
                view_line.setVisibility(INVISIBLE);
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing until a listener is set; after that, the full refresh
                    // rebinds every row and clears the old checkmark.
                    if (viewHandleListener!=null){
                        selectPosition=position;
                        viewHandleListener.itemClick(position);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private ViewHandleListener viewHandleListener;

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    private int selectPosition = -1;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
