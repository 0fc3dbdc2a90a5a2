/*
 * Shows a bottom sheet holding a searchable country list. The constructor wraps the popup in an
 * XPopup builder with keyboard lift-up off. onCreate finds the views, sizes the sheet and shows
 * the stored list. Each edit of the search box filters that stored list into a new list for
 * SelectCountryRecycleView, and clearing the box restores the full list.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.qrcode.bean.CountryBean;
import com.valvatro.minisolibrary.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryPopwin extends BottomPopupView {

    private XPopup.Builder builder;
    public SelectCountryRecycleView mSelectCountryRecyclerview;
    private LinearLayout mFlParent;
    private EditText mEdtSearch;
    private ImageView mIvwClean;
    /**
     * The unfiltered source list; every search pass reads from it, never from the filtered list on
     * screen.
     */
    private List<CountryBean> mCountryBeans;

    public SelectCountryPopwin(Context context) {
        super(context);
        // moveUpToKeyboard(false) stops the sheet from sliding up when the search box opens the
        // keyboard.
        builder = new XPopup.Builder(context).moveUpToKeyboard(false);
        builder.asCustom(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFlParent.getLayoutParams();
        // Example: a real screen height of 2000 px gives 1500.0, truncated by intValue to 1500 px.
        // The cast means the sheet's root must sit in a FrameLayout.
        layoutParams.height= Double.valueOf(DisplayUtils.getScreenRealHeight(getContext())*0.75).intValue();
        mFlParent.setLayoutParams(layoutParams);
        mSelectCountryRecyclerview.refreshData(mCountryBeans);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_select_country;
    }

    /**
     * Replaces the source list used by search and shows it at once; it needs the recycler view
     * that initView assigns during onCreate.
     */
    public void refreshData(List<CountryBean> beanList) {
        mCountryBeans = beanList;
        mSelectCountryRecyclerview.refreshData(mCountryBeans);
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(mEdtSearch);
        super.dismiss();
    }

    private void initView() {
        mFlParent = (LinearLayout) findViewById(R.id.fl_parent);
        mSelectCountryRecyclerview = (SelectCountryRecycleView) findViewById(R.id.select_country_recyclerview);
        mEdtSearch = (EditText) findViewById(R.id.edt_search);
        mIvwClean = (ImageView) findViewById(R.id.ivw_clean);
        // Clearing the text fires afterTextChanged with empty input, which hides this button and
        // brings back the full list.
        mIvwClean.setOnClickListener(view -> mEdtSearch.setText(""));
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input shows the whole stored list and hides the clean button, skipping the
                // filter loop.
                if (TextUtils.isEmpty(editable)) {
                    mIvwClean.setVisibility(View.GONE);
                    mSelectCountryRecyclerview.refreshData(mCountryBeans);
                    return;
                }
                mIvwClean.setVisibility(View.VISIBLE);

                List<CountryBean> newList = new ArrayList<>();
                // Each query filters the full stored list, so deleting letters widens the results
                // again.
                for (CountryBean countryBean : mCountryBeans) {
                    String country_code = editable.toString().toLowerCase();
                    String country_code2 = editable.toString().toUpperCase();
                    String country_name = editable.toString().toLowerCase();
                    String country_name2 = editable.toString().toUpperCase();
                    // The code and name are compared ignoring case, so "cn" matches "CN" and "Ch"
                    // matches "China".
                    if (countryBean.countryCode.toLowerCase().contains(country_code) || countryBean.countryName.toLowerCase().contains(country_name)
                            || countryBean.countryCode.contains(country_code2) || countryBean.countryName.contains(country_name2)) {
                        newList.add(countryBean);
                    }
                }
                // Only the view gets the filtered list, so mCountryBeans stays whole; no match
                // shows an empty list.
                mSelectCountryRecyclerview.refreshData(newList);
            }
        });
    }

}
