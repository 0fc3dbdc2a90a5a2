/*
 * Lists countries and tracks one chosen country by its code. Each row shows the country name, and
 * shows the check image only when the row's code equals mCountryCode. Tapping a name makes that
 * row's code the selection, rebinds every row so the mark moves, and reports name and code to the
 * OnResultListener if one is set. setCountryCode lets a caller preselect a country.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.qrcode.bean.CountryBean;
import com.valvatro.ca.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

public class SelectCountryRecycleView extends CustomRecycleView<CountryBean> {

    private ViewHandleListener viewHandleListener;
    private ShowShelfImgPopwin shelfImgPopwin;
    /**
     * Starts empty, so no row shows the mark until a code is set or a row is tapped. It must stay
     * non-null because setValue calls equals on it.
     */
    private String mCountryCode = "";
    private OnResultListener mOnResultListener;

    public SelectCountryRecycleView(Context context) {
        super(context);
    }

    public SelectCountryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectCountryRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
        // Rebinds every row so the check mark moves to the row with the new code.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomRecycleView<CountryBean>.CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_select_country);
        // Rows get the full real screen width rather than the parent's width.
        int screenWidth = DisplayUtils.getScreenRealWidth(getContext());
        itemView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }

    protected class MViewHolder extends CustomRecycleView<CountryBean>.CustomViewHolder {

        TextView tvw_shelf_name;
        ImageView iv_selected;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
        }

        @Override
        public void setValue(int position, CountryBean bean, CustomRecycleView<CountryBean>.CustomAdapter adapter) {
            super.setValue(position, bean, adapter);
            CountryBean countryBean = dataList.get(position);
            tvw_shelf_name.setText(countryBean.countryName);
            // Example: with mCountryCode "CN", only the row whose countryCode is exactly "CN"
            // shows the mark, because equals is case-sensitive.
            if (mCountryCode.equals(bean.countryCode)) {
                iv_selected.setVisibility(View.VISIBLE);
            } else {
                iv_selected.setVisibility(View.GONE);
            }
            tvw_shelf_name.setOnClickListener(view -> {
                mCountryCode = bean.countryCode;
                // Rebinding all rows clears the mark on the old choice, since only one code is
                // stored.
                adapter.notifyDataSetChanged();
                if (mOnResultListener != null) {
                    mOnResultListener.onResult(bean.countryName, bean.countryCode);
                }
            });
        }
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        mOnResultListener = onResultListener;
    }

    public interface OnResultListener {
        void onResult(String countryName, String countryCode);
    }
}
