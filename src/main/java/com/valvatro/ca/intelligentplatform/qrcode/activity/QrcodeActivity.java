/*
 * Product lookup by barcode, typed or sent by a scanner as key input ending with Enter. It keeps
 * two separate store choices. The store from StoreSelectActivity, held in the m-fields, is used
 * for product detail and the product list. The stock store is kept inside the presenter and chosen
 * from a popup. Presenter results come back through the IQrcodeView callbacks, and each callback
 * that follows a showLoading call hides it again. A shop manager's own store is fetched at
 * start-up and filled in automatically.
 */
package com.valvatro.ca.intelligentplatform.qrcode.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.ca.intelligentplatform.bean.StoreList;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.CountryBean;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodsDetailBean;
import com.valvatro.ca.intelligentplatform.qrcode.iview.IQrcodeView;
import com.valvatro.ca.intelligentplatform.qrcode.presenter.QrcodePresenter;
import com.valvatro.ca.intelligentplatform.qrcode.view.QRStoreSelectPopwin;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;

import java.util.List;

/**
 * 商品信息查询：条码由键盘或扫码枪（按键输入并以回车结束）输入
 * 商品详情、商品列表使用门店选择页选出的门店；库存查询使用下拉选择的门店
 */
public class QrcodeActivity extends BaseActivity<QrcodePresenter> implements IQrcodeView {
    private TextView mTvStore;
    private EditText mEtCode;
    private TextView mTvStockStore;
    /**
     * All four fields are null until StoreSelectActivity returns or the shop manager's store
     * arrives.
     */
    private String mStoreCode;
    private String mStoreName;
    private String mCountryName;
    private String mCountryCode;

    @Override
    protected QrcodePresenter getPresenter() {
        return new QrcodePresenter(this, this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tvw_title)).setText(R.string.qrcode_title);
        findViewById(R.id.view_back).setOnClickListener(v -> finish());
        mTvStore = findViewById(R.id.tv_store);
        mEtCode = findViewById(R.id.et_code);
        mTvStockStore = findViewById(R.id.tv_stock_store);

        // The current choice is passed along so the picker can open on it.
        mTvStore.setOnClickListener(v -> StoreSelectActivity.launch(this, mStoreName, mStoreCode, mCountryName, mCountryCode));
        // 软键盘搜索键或扫码枪的回车：按下时吞掉，抬起时查询
        mEtCode.setOnEditorActionListener((v, actionId, event) -> {
            // A soft-keyboard action has no event, so it queries at once. A hardware Enter sends
            // DOWN and UP, and only UP queries, so one press runs one lookup. Returning true
            // consumes both, so the field never receives the Enter itself.
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                queryGoodsDetail();
            }
            return true;
        });
        findViewById(R.id.tv_query).setOnClickListener(v -> queryGoodsDetail());
        findViewById(R.id.tv_goods_list).setOnClickListener(v -> {
            // A product list needs a store. Without one, only a toast is shown.
            if (TextUtils.isEmpty(mStoreCode)) {
                ToastUtils.showToast(ResouresUtils.getResString(this, R.string.tips_select_store));
                return;
            }
            startActivity(new Intent(this, GoodsListActivity.class)
                    .putExtra(GoodsListActivity.KEY_STORE_C0DE, mStoreCode)
                    .putExtra(GoodsListActivity.KEY_STORE_NAME, mStoreName));
        });
        mTvStockStore.setOnClickListener(v -> {
            // The store list is fetched on every tap. The popup opens in getStoreInfo once it
            // arrives.
            showLoading();
            presenter.getStoreInfo();
        });
        findViewById(R.id.tv_stock).setOnClickListener(v -> {
            String code = mEtCode.getText().toString().trim();
            // This jump uses only the barcode. Neither store is checked here.
            if (!TextUtils.isEmpty(code)) {
                presenter.jumpGoodInfo(code);
            }
        });

        // The hint texts are shown before any store is known.
        showStore();
        showStockStore();
        // 店长只有自己的门店，直接选中
        if (presenter.getUserRoleEnum() == UserRoleEnum.SHOP_MANAGER) {
            presenter.getShopManagerStoreInfo();
        }
    }

    private void queryGoodsDetail() {
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        showLoading();
        // mStoreCode may still be null here; it is passed through as is.
        presenter.getGoodsDetail(code, mStoreCode);
    }

    private void showStore() {
        // A chosen store shows as code and name separated by a space, for example "S01 Central".
        mTvStore.setText(TextUtils.isEmpty(mStoreCode) ? getString(R.string.qrcode_store_hint) : mStoreCode + " " + mStoreName);
    }

    private void showStockStore() {
        StoreInfoBean store = presenter.getSelectStore();
        // The stock store's label comes from the presenter's selection, not from the activity's
        // fields.
        mTvStockStore.setText(store == null ? getString(R.string.qrcode_stock_store_hint) : store.getStoreCode() + " " + store.getStoreName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any request that ends with
        // StoreSelectActivity.RESULT_CODE updates the store.
        if (resultCode == StoreSelectActivity.RESULT_CODE && data != null) {
            mStoreCode = data.getStringExtra("storeCode");
            mStoreName = data.getStringExtra("storeName");
            mCountryName = data.getStringExtra("countryName");
            mCountryCode = data.getStringExtra("countryCode");
            showStore();
        }
    }

    /**
     * 国家在门店选择页中选择，此页不请求国家列表
     */
    @Override
    public void getStoreListByCountry(List<CountryBean> countryBeanList) {
    }

    @Override
    public void getShopManagerStoreInfo(StoreList storeList) {
        // Only the first store in the list is used. An empty or null list leaves the hint in
        // place.
        if (storeList != null && !ListUtils.isEmptyList(storeList.storeList)) {
            mStoreCode = storeList.storeList.get(0).storeCode;
            mStoreName = storeList.storeList.get(0).storeName;
            showStore();
        }
    }

    @Override
    public void getStoreInfo(boolean success) {
        hideLoading();
        if (!success) {
            return;
        }
        // The popup is anchored to the stock store label.
        QRStoreSelectPopwin popwin = new QRStoreSelectPopwin(this, mTvStockStore);
        popwin.setStoreList(presenter.getStoreList());
        // The popup opens on the presenter's current selection, so it shows the previous pick.
        popwin.setSelectPosition(presenter.getSelectPosition());
        popwin.setQrStoreSelectPopwinListener(new QRStoreSelectPopwin.QRStoreSelectPopwinListener() {
            @Override
            public void onItemClick(int position) {
                // The choice is stored in the presenter before the label is refreshed, because
                // showStockStore reads it from there.
                presenter.setSelectStore(position);
                showStockStore();
                popwin.dismiss();
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        });
        popwin.show();
    }

    @Override
    public void getGoodsDetail(GoodsDetailBean goodsDetailBean, String msg) {
        hideLoading();
        if (goodsDetailBean != null) {
            // The selected store code is written onto the result before the detail page opens.
            goodsDetailBean.selectStoreCode = mStoreCode;
            GoodsDetailActivity.launch(this, goodsDetailBean, mStoreName);
        } else if (msg == null) {
            ToastUtils.showToast(ResouresUtils.getResString(this, R.string.qrcode_not_found));
        }
    }
}
