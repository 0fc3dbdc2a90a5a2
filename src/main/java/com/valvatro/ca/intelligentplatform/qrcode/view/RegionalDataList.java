/*
 * Shows a list of regional values, one row per RegionalDataBean.Value, by plugging a row holder
 * into CustomRecycleView. getViewHolder inflates item_regional_data and wraps it in MViewHolder,
 * and the holder's three-argument setValue writes the item's store name and value into the row's
 * two text views.
 */
package com.valvatro.ca.intelligentplatform.qrcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.qrcode.bean.RegionalDataBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;

public class RegionalDataList extends CustomRecycleView<RegionalDataBean.Value> {
    public RegionalDataList(Context context) {
        super(context);
    }

    public RegionalDataList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegionalDataList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        return new MViewHolder(getItemView(R.layout.item_regional_data));
    }



    protected class MViewHolder extends CustomRecycleView<RegionalDataBean.Value>.CustomViewHolder {
        private TextView mTvStoreName, mTvValue;

        public MViewHolder(View itemView) {
            super(itemView);
            mTvStoreName = itemView.findViewById(R.id.tv_store_name);
            mTvValue = itemView.findViewById(R.id.tv_value);
        }

        @Override
        public void setValue(int position) {

        }

        @Override
        public void setValue(int position, RegionalDataBean.Value data, CustomAdapter adapter) {
            super.setValue(position, data, adapter);
            // Joining with an empty string turns any field type into text, and shows a null field
            // as "null" instead of throwing.
            mTvStoreName.setText(data.storeName + "");
            mTvValue.setText(data.val + "");
        }
    }
}
