/*
 * Lets the user pick one store from a three-column tree: top-level entries, their towAreaList
 * groups, and each group's storeList. The choice goes back to the launching activity. The
 * presenter delivers stores through onData, which keeps the live list plus a JSON snapshot and
 * calls refresh to set the selection. The search box rebuilds the tree from that snapshot on each
 * edit and then prunes it. Global admins also get a country label, whose popup choice reloads
 * stores for that country. The right-hand button returns store and country through setResult with
 * RESULT_CODE.
 */
package com.valvatro.ca.intelligentplatform.qrcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.ca.intelligentplatform.bean.StoreList;
import com.valvatro.ca.intelligentplatform.component.ConfigComponent;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.SelectCountryPopwin;
import com.valvatro.ca.intelligentplatform.qrcode.bean.CountryBean;
import com.valvatro.ca.intelligentplatform.qrcode.iview.IStoreSelect;
import com.valvatro.ca.intelligentplatform.qrcode.presenter.StoreSelectPresenter;
import com.valvatro.ca.intelligentplatform.qrcode.view.StoreSelectRecycleView;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class StoreSelectActivity extends BaseActivity<StoreSelectPresenter> implements IStoreSelect {

    private LinearLayout mLlParent;
    private StoreSelectRecycleView mList1;
    private StoreSelectRecycleView mList2;
    private StoreSelectRecycleView mList3;
    private ConstraintLayout mCltTitleBg;
    private Guideline mGuideline;
    private Guideline mGuideline2;
    private ImageView mViewBack;
    private TextView mTvwTitle;
    private TextView mViewBtnRight;
    private ImageView mViewImgRight;
    private TextView mTvStoreName;
    private ImageView mIvwClean;
    private EditText mEdtSearch;
    private Button mBtnCancel;
    private TextView mTvCountry;
    /**
     * Result code set on confirm. Callers that start this screen through launch, with request code
     * 0, should check for this value.
     */
    public static final int RESULT_CODE = 342;
    /**
     * Code of the selected store. It is set from the intent, changed by a tap in the third column,
     * and must be non-empty before confirming.
     */
    private String mStoreCode = "";
    private List<StoreList> mStoreLists;
    /**
     * JSON copy of the last loaded tree. It is kept because search filtering removes entries from
     * mStoreLists in place. Null until the first successful onData.
     */
    private String mJsonStoreList;
    private String mStoreName;
    private String mCountryName;
    private String mCountryCode;
    private SelectCountryPopwin mSelectCountryPopwin;

    /**
     * Starts the picker for a result with request code 0. The four extras are read back in
     * onCreate and returned under the same keys on confirm.
     */
    public static void launch(Activity activity, String storeName, String storeCode, String countryName, String countryCode) {
        activity.startActivityForResult(
                new Intent(activity, StoreSelectActivity.class)
                        .putExtra("countryName",countryName)
                        .putExtra("countryCode",countryCode)
                        .putExtra("storeCode", storeCode)
                        .putExtra("storeName", storeName), 0);
    }

    @Override
    protected StoreSelectPresenter getPresenter() {
        return new StoreSelectPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_store_select_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        // Must run before the country label is styled below, because mTvCountry is only looked up
        // in initView.
        initView();

        mLlParent = (LinearLayout) findViewById(R.id.ll_parent);
        mList1 = (StoreSelectRecycleView) findViewById(R.id.list_1);
        mList2 = (StoreSelectRecycleView) findViewById(R.id.list_2);
        mList3 = (StoreSelectRecycleView) findViewById(R.id.list_3);
        mViewBack = (ImageView) findViewById(R.id.view_back);
        mTvwTitle = (TextView) findViewById(R.id.tvw_title);
        mViewBtnRight = (TextView) findViewById(R.id.view_btn_right);
        mViewBack = (ImageView) findViewById(R.id.view_back);
        mTvwTitle = (TextView) findViewById(R.id.tvw_title);
        mViewBtnRight = (TextView) findViewById(R.id.view_btn_right);
        mViewImgRight = (ImageView) findViewById(R.id.view_img_right);
        mTvStoreName = (TextView) findViewById(R.id.tv_store_name);
        mIvwClean = (ImageView) findViewById(R.id.ivw_clean);
        mEdtSearch = (EditText) findViewById(R.id.edt_search);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);


        mStoreCode = getIntent().getStringExtra("storeCode");
        mStoreName = getIntent().getStringExtra("storeName");
        mCountryName = getIntent().getStringExtra("countryName");
        mCountryCode = getIntent().getStringExtra("countryCode");
        mTvwTitle.setText(StringUtils.getString(R.string.text_251));
        mViewBtnRight.setVisibility(View.VISIBLE);
        mTvCountry.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  // 设置下划线并抗锯齿
        mTvCountry.getPaint().setAntiAlias(true);
        // With no store code the label shows a placeholder. Otherwise it shows the store label and
        // name, separated by a full-width colon.
        if(TextUtils.isEmpty(mStoreCode)){
            mTvStoreName.setText(StringUtils.getString(R.string.text_252));
        }else{
            mTvStoreName.setText(MessageFormat.format("{0}：{1}",StringUtils.getString(R.string.label_store),mStoreName));
        }
        // With no country code, only the name is set, to a default string that is returned on
        // confirm, and the country label keeps its layout text.
        if(TextUtils.isEmpty(mCountryCode)){
            mCountryName = StringUtils.getString(R.string.text_253);
        }else{
            mTvCountry.setText(MessageFormat.format(StringUtils.getString(R.string.text_248),mCountryName));
        }
        mViewBack.setOnClickListener(v -> {
            finish();
        });

        initList();
        initSearch();
        showLoading();
        // Only a global admin can pick a country. Without a preset code the first request is for
        // the country list, so the popup appears before any stores load. With a preset code,
        // stores for it load directly. Other roles load stores with an empty country code.
        if(ConfigComponent.getInstance().getUserRole() == UserRoleEnum.GLOBAL_ADMIN){
            mTvCountry.setVisibility(View.VISIBLE);
            mTvCountry.setOnClickListener(v -> {
                // The popup is created by the first country-list result. Until then a tap fetches
                // the list; later taps just reopen the popup.
                if (mSelectCountryPopwin == null){
                    showLoading();
                    presenter.getStoreListByCountry();
                }else{
                    mSelectCountryPopwin.show();
                }
            });
            if(TextUtils.isEmpty(mCountryCode)){
                presenter.getStoreListByCountry();
            }else{
                presenter.getData(mCountryCode);
            }
        }else{
            mTvCountry.setVisibility(View.GONE);
            presenter.getData("");
        }
    }

    private void initSearch() {
        mEdtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing before the first store list arrives does nothing.
                if (mJsonStoreList == null) {
                    return;
                }
                // Re-parsing the snapshot on each edit gives a fresh, unpruned tree, because the
                // filter below removes entries from these lists in place. Without this, deleting
                // characters could never bring pruned stores back.
                mStoreLists = GsonUtils.fromJson(mJsonStoreList, GsonUtils.getListType(StoreList.class));
                if (!TextUtils.isEmpty(s)) {
                    // list collects each top-level entry that has at least one matching store. The
                    // three remove lists hold what to drop at each level, and each is cleared per
                    // parent so only that parent's children are removed.
                    List<StoreList> list = new ArrayList<>();
                    List<StoreList> removeList = new ArrayList<>();
                    List<StoreList> removeList2 = new ArrayList<>();
                    List<StoreList> removeList3 = new ArrayList<>();
                    // Example with query "sh": top entry A holds group B with stores Shenzhen and
                    // Beijing, and top entry C holds group D with Wuhan. Beijing is removed from
                    // B, D empties and is removed from C, and C empties and is removed. That
                    // leaves both list and mStoreLists as [A].
                    for (StoreList storeList : mStoreLists) {
                        removeList2.clear();
                        for (StoreList storeList2 : storeList.towAreaList) {
                            removeList3.clear();
                            for (StoreList storeList3 : storeList2.storeList) {
                                if (contains(storeList3, s.toString())) {
                                    if (!list.contains(storeList)) {
                                        list.add(storeList);
                                    }
                                } else {
                                    removeList3.add(storeList3);
                                }
                            }
                            storeList2.storeList.removeAll(removeList3);
                            if (storeList2.storeList.isEmpty()) {
                                removeList2.add(storeList2);
                            }
                        }
                        storeList.towAreaList.removeAll(removeList2);
                        if (storeList.towAreaList.isEmpty()) {
                            removeList.add(storeList);
                        }
                    }
                    mStoreLists.removeAll(removeList);
                    // If nothing matches, all three columns are hidden. Otherwise refresh shows
                    // the pruned tree, which it reads from mStoreLists, not from list.
                    if (list.isEmpty()) {
                        mList1.setVisibility(View.GONE);
                        mList2.setVisibility(View.GONE);
                        mList3.setVisibility(View.GONE);
                    } else {
                        refresh(list);
                    }
                } else {
                    // An empty query shows the whole re-parsed tree.
                    refresh(mStoreLists);
                }
            }
        });
        mIvwClean.setOnClickListener(v -> {
            // Clearing the text triggers afterTextChanged, which restores the full list.
            mEdtSearch.setText("");
        });
    }

    /**
     * Matches the query in the store name or code, ignoring case, so "Sh" matches "SHENZHEN" and
     * "Shenzhen".
     */
    private boolean contains(StoreList storeList3, String query) {
        // Both storeName and storeCode must be non-null. Lowercasing uses the default locale.
        return storeList3.storeName.toLowerCase().contains(query.toLowerCase()) ||
                storeList3.storeCode.toLowerCase().contains(query.toLowerCase());
    }

    /**
     * Each column's selected-item color equals the next column's background: #F6F6F6 for the
     * first, #FFFFFF for the second. The third column uses the main color. All columns start
     * hidden until data arrives.
     */
    private void initList() {
        mList1.setBackgroundColor(Color.parseColor("#ECECEC"));
        mList1.setBgColor(Color.parseColor("#ECECEC"));
        mList1.setSelectBgColor(Color.parseColor("#F6F6F6"));
        mList2.setBackgroundColor(Color.parseColor("#F6F6F6"));
        mList2.setBgColor(Color.parseColor("#F6F6F6"));
        mList2.setSelectBgColor(Color.parseColor("#FFFFFF"));
        mList3.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mList3.setBgColor(Color.parseColor("#FFFFFF"));
        mList3.setSelectBgColor(ColorUtils.getColor(R.color.cl_main));
        mList1.setVisibility(View.GONE);
        mList2.setVisibility(View.GONE);
        mList3.setVisibility(View.GONE);
        mList1.setGravity(Gravity.CENTER);
        mList2.setGravity(Gravity.CENTER);
        mList3.setGravity(Gravity.LEFT);
        // Picking a top-level entry selects its first group and lists that group's stores with no
        // store selected (-1). The chosen store code is left unchanged.
        mList1.setSelectListener((position, value) -> {
            KeyboardUtils.hideSoftInput(mEdtSearch);
            if (!ListUtils.isEmptyList(value.towAreaList)) {
                mList2.setSelectPosition(0);
                mList2.refreshData(value.towAreaList);
                mList2.setVisibility(View.VISIBLE);
                if (!ListUtils.isEmptyList(value.towAreaList.get(0).storeList)) {
                    mList3.setSelectPosition(-1);
                    mList3.refreshData(value.towAreaList.get(0).storeList);
                    mList3.setVisibility(View.VISIBLE);
                }
            }
        });

        // Picking a group lists its stores with none selected.
        mList2.setSelectListener((position, value) -> {
            KeyboardUtils.hideSoftInput(mEdtSearch);
            mList3.setSelectPosition(-1);
            mList3.refreshData(value.storeList);
            mList3.setVisibility(View.VISIBLE);
        });

        // Records the tapped store, but nothing is returned until the right-hand button is
        // pressed.
        mList3.setSelectListener((position, value) -> {
            KeyboardUtils.hideSoftInput(mEdtSearch);
            mTvStoreName.setText(MessageFormat.format("{0}：{1}",StringUtils.getString(R.string.label_store),value.storeName));
            mStoreCode = value.storeCode;
            mStoreName = value.storeName;
        });

    }

    @Override
    public void onData(String msg, List<StoreList> data) {
        hideLoading();
        if (data == null) {
            ToastUtils.showShort(msg);
        } else {
            if (data.size() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.text_136));
            }
            mStoreLists = data;
            // Snapshot that search parses again to rebuild the unfiltered tree.
            mJsonStoreList = GsonUtils.toJson(mStoreLists);
            refresh(mStoreLists);
        }

        // The confirm handler is attached here, so the button does nothing until the first result
        // arrives, failed or not. Each later result replaces it with the same handler.
        mViewBtnRight.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mStoreCode)) {
                ToastUtils.showShort(StringUtils.getString(R.string.text_254));
                return;
            }
            // Returns the selected store and the current country under the same keys that launch
            // uses.
            setResult(RESULT_CODE, new Intent()
                    .putExtra("storeCode", mStoreCode)
                    .putExtra("storeName", mStoreName)
                    .putExtra("countryName",mCountryName)
                    .putExtra("countryCode",mCountryCode)
            );
            finish();
        });
    }

    @Override
    public void getStoreListByCountry(List<CountryBean> list) {
        hideLoading();
        if (list != null){
            if (mSelectCountryPopwin == null){
                mSelectCountryPopwin = new SelectCountryPopwin(this);
            }
            mSelectCountryPopwin.show();
            mSelectCountryPopwin.postDelayed(() ->
                    mSelectCountryPopwin.mSelectCountryRecyclerview.setOnResultListener((mCountryName, mCountryCode) -> {
                        this.mCountryCode = mCountryCode;
                        this.mCountryName = mCountryName;
                        mTvCountry.setText( MessageFormat.format(StringUtils.getString(R.string.text_248),this.mCountryName));
                        mSelectCountryPopwin.dismiss();
                        mTvCountry.postDelayed(() -> {
                            showLoading();
                            presenter.getData(mCountryCode);
                        },500);
            }),500);
            // Runs at once, before the delayed listener is attached.
            mSelectCountryPopwin.refreshData(list);
        }
        else{
            ToastUtils.showShort(StringUtils.getString(R.string.text_249));
        }
    }

    @Override
    public void selectCountry(boolean isSelect) {
        if (isSelect){
            presenter.getData("");
        }
        else{
            hideLoading();
            ToastUtils.showShort(StringUtils.getString(R.string.text_250));
        }
    }

    /**
     * First searches data for the store matching mStoreCode; a null mStoreCode never matches. The
     * first column is always filled from mStoreLists, so callers must have set mStoreLists to the
     * same tree as data.
     */
    private void refresh(List<StoreList> data) {
        for (StoreList storeList1 : data) {
            for (StoreList storeList2 : storeList1.towAreaList) {
                for (StoreList storeList3 : storeList2.storeList) {
                    // Example: if the saved code sits at top entry 1, group 0, store 2, the
                    // columns select positions 1, 0 and 2 and show that path.
                    if (storeList3.storeCode.equals(mStoreCode)) {
                        mList1.setSelectPosition(mStoreLists.indexOf(storeList1));
                        mList2.setSelectPosition(storeList1.towAreaList.indexOf(storeList2));
                        mList3.setSelectPosition(storeList2.storeList.indexOf(storeList3));
                        mList1.refreshData(mStoreLists);
                        mList2.refreshData(storeList1.towAreaList);
                        mList3.refreshData(storeList2.storeList);
                        mList1.setVisibility(View.VISIBLE);
                        mList2.setVisibility(View.VISIBLE);
                        mList3.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }

        // No match: select the first entry and the first group with no store, then fill columns as
        // deep as the data goes. An empty tree hides all columns.
        mList1.setSelectPosition(0);
        mList2.setSelectPosition(0);
        mList3.setSelectPosition(-1);
        if(!ListUtils.isEmptyList(mStoreLists)){
            mList1.refreshData(mStoreLists);
            if (!ListUtils.isEmptyList(mStoreLists.get(0).towAreaList)) {
                mList2.refreshData(mStoreLists.get(0).towAreaList);
                if (!ListUtils.isEmptyList(mStoreLists.get(0).towAreaList.get(0).storeList)) {
                    mList3.refreshData(mStoreLists.get(0).towAreaList.get(0).storeList);
                }
            }
        }else{
            mList1.setVisibility(View.GONE);
            mList2.setVisibility(View.GONE);
            mList3.setVisibility(View.GONE);
            return;
        }
        mList1.setVisibility(View.VISIBLE);
        mList2.setVisibility(View.VISIBLE);
        mList3.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the title-area views and the country label. It is called first in onCreate.
     */
    private void initView() {
        mCltTitleBg = findViewById(R.id.clt_title_bg);
        mGuideline = findViewById(R.id.guideline);
        mGuideline2 = findViewById(R.id.guideline2);
        mTvCountry = findViewById(R.id.tv_country);
    }
}
