/*
 * Shows one product's stock detail. onCreate binds the layout, shows a loading state and starts
 * the presenter's load. The presenter reports back through getGoodInfo, which hides the loading
 * state and, on success, puts the loaded bean into the data binding and fills the combination
 * text. Tapping a picture opens ShowPicActivity with the pager's list. The layout's three stock
 * figures call EventListener, which opens a popup built from the bean's inventory list with the
 * total for that kind of inventory.
 */
package com.valvatro.ca.intelligentplatform.qrcode.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.ca.intelligentplatform.bean.PicBean;
import com.valvatro.ca.intelligentplatform.common.ShowPicActivity;
import com.valvatro.ca.intelligentplatform.component.NavigationComponent;
import com.valvatro.ca.intelligentplatform.databinding.ActivitySingleProductInfoBinding;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodInfoBean;
import com.valvatro.ca.intelligentplatform.qrcode.iview.ISingleProductInfoView;
import com.valvatro.ca.intelligentplatform.qrcode.presenter.SingleProductInfoPresenter;
import com.valvatro.ca.intelligentplatform.view.PicViewPager;
import com.valvatro.ca.intelligentplatform.view.SingleProductInfoCenterPopupView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 库存查询
 */
public class SingleProductInfoDetailActivity extends SPToolbarBaseActivity<SingleProductInfoPresenter>
        implements ISingleProductInfoView {

    /**
     * Set by the ButterKnife binding in onCreate, and null until ButterKnife.bind has run.
     */
    PicViewPager picViewPager;
    TextView     store_name;
    TextView     tvw_combination;

    private ActivitySingleProductInfoBinding dataBinding;

    /**
     * Opens the picture viewer only when the pager holds at least one picture.
     */
    private PicViewPager.PicViewPagerListener picViewPagerListener = new PicViewPager.PicViewPagerListener() {
        @Override
        public void itemClick(int position) {
            List<PicBean> list = picViewPager.getDataList();
            if (!ListUtils.isEmptyList(list)) {
                Bundle bundle = new Bundle();
                // Sends a 1-based index, so tapping the first picture (position 0) sends 1.
                bundle.putInt("KEY_SELECT_POSITION", position + 1);
                // This cast succeeds only if the pager's list type is Serializable; if it is not,
                // a ClassCastException is thrown here.
                bundle.putSerializable("KEY_PIC_LIST", (Serializable) list);
                new NavigationComponent(SingleProductInfoDetailActivity.this).readyGo(ShowPicActivity.class, bundle);
            }
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_single_product_info;
    }

    @Override
    protected SingleProductInfoPresenter getPresenter() {
        return new SingleProductInfoPresenter(this, this);
    }

    @Override
    public String getTitleName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this,
                getResLayout());

        // Gives the layout an empty bean, so its bound expressions have an object to read until
        // getGoodInfo replaces it with the loaded one.
        dataBinding.setGoodInfoBean(new GoodInfoBean());
        dataBinding.setListener(new EventListener());
        // Must follow setContentView so the views exist. It must also come before the next line,
        // which would otherwise use a null picViewPager.
        ButterKnife.bind(this);
        picViewPager.setPicViewPagerListener(picViewPagerListener);
        // Loading stays shown until the presenter calls getGoodInfo, which hides it on both
        // success and failure.
        showLoading();
        presenter.getGoodInfo();
    }

    @Override
    public void setStoreInfoBackground() {
    }

    @Override
    public void setStoreInfoBackgroundNull() {
        store_name.setBackground(null);
    }

    /**
     * Presenter callback. A failure, or a success with no bean, only hides the loading state and
     * leaves the empty bean bound.
     */
    @Override
    public void getGoodInfo(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            GoodInfoBean goodInfoBean = presenter.getGoodInfoBean();
            if (goodInfoBean != null) {
                // With combAmt 120 and combQty 3 this gives "120/3" followed by the unit label.
                String combination = goodInfoBean.getCombAmt() + "/" + goodInfoBean.getCombQty() + getString(R.string.label_goods_quantity_unit);
                tvw_combination.setText(combination);
                dataBinding.setGoodInfoBean(goodInfoBean);
            }
        }
    }

    /**
     * Reads the presenter's bean without a null check, so it relies on a successful load having
     * already happened.
     */
    private void showPopupwindows(String typeName) {
        SingleProductInfoCenterPopupView customPopupView = new SingleProductInfoCenterPopupView(this, presenter.getGoodInfoBean().getGoodsInvDTOList());
        customPopupView.setTitle("\u533a\u57df"+typeName);
        customPopupView.setInventoryType(typeName);
        // Any name other than the available or in-transit labels falls through to the
        // stock-quantity total; in practice that is the total-inventory label.
        if(typeName.equals(getResources().getString(R.string.available_inventory))){
            customPopupView.setTotalNum(presenter.getGoodInfoBean().getStoreAvailableCntTotal());
        }else if(typeName.equals(getResources().getString(R.string.inventory_in_transit))){
            customPopupView.setTotalNum(presenter.getGoodInfoBean().getStoreOnbilCntTotal());
        }else {
            customPopupView.setTotalNum(presenter.getGoodInfoBean().getStoreStockQtyTotal());
        }
        customPopupView.show();
    }

    /**
     * Click handlers given to the layout through dataBinding.setListener. Each one passes its
     * inventory label to showPopupwindows.
     */
    public class EventListener {

        public void storeStockQtyDpClick(View view) {
            String typeName = getResources().getString(R.string.total_inventory);
            showPopupwindows(typeName);
        }

        public void availableCntClick(View view) {
            String typeName = getResources().getString(R.string.available_inventory);
            showPopupwindows(typeName);
        }

        public void storeOnbilCntClick(View view) {
            String typeName = getResources().getString(R.string.inventory_in_transit);
            showPopupwindows(typeName);
        }


    }

}
