/*
 * Shows one product's figures by region as a tabbed pager with one page per metric. Launch extras
 * supply the product, store and scCode. These go to the presenter in a single request. When the
 * data arrives, each page is built from a title, its total and its index. The index also serves as
 * the tag that RegionalDataFragment pages use to fetch their rows through getDetailByTag.
 */
package com.valvatro.ca.intelligentplatform.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.databinding.ActivityRegionalDataBinding;
import com.valvatro.ca.intelligentplatform.qrcode.bean.RegionalDataBean;
import com.valvatro.ca.intelligentplatform.qrcode.iview.IRegionalData;
import com.valvatro.ca.intelligentplatform.qrcode.presenter.RegionalDataPresenter;
import com.valvatro.ca.intelligentplatform.qrcode.view.RegionalDataFragment;
import com.valvatro.minisolibrary.activity.BaseActivity;

import java.util.List;

/**
 * 区域数据：每个指标一页，按区域层级展开
 */
public class RegionalDataActivity extends BaseActivity<RegionalDataPresenter> implements IRegionalData {
    /**
     * 页签标题，下标即 RegionalDataBean 的 tag
     */
    private static final int[] TITLES = {R.string.text_168, R.string.metric_sale_qty_30d, R.string.metric_sale_amt_30d,
            R.string.available_inventory, R.string.inventory_in_transit, R.string.total_inventory,
            R.string.metric_tc_turnover_days, R.string.metric_tc_sale_qty_30d, R.string.metric_tc_sale_amt_30d,
            R.string.metric_sale_qty_7d, R.string.metric_sale_amt_7d, R.string.metric_tc_sale_qty_7d,
            R.string.metric_tc_sale_amt_7d, R.string.metric_sale_amt_mtd, R.string.metric_sale_qty_mtd,
            R.string.metric_sale_amt_30d_mom, R.string.metric_sale_qty_30d_mom, R.string.metric_tc_sale_amt_30d_mom,
            R.string.metric_tc_sale_qty_30d_mom};

    /**
     * Generated binding for the layout. It gives direct access to viewPager and tabLayout.
     */
    private ActivityRegionalDataBinding mViewBind;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void launch(Context context, String goodsCode, String storeCode, String scCode) {
        context.startActivity(new Intent(context, RegionalDataActivity.class)
                .putExtra("goodsCode", goodsCode)
                .putExtra("storeCode", storeCode)
                .putExtra("scCode", scCode));
    }

    @Override
    protected RegionalDataPresenter getPresenter() {
        return new RegionalDataPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_regional_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set through DataBindingUtil so the binding object is available.
        mViewBind = DataBindingUtil.setContentView(this, getResLayout());
        ((TextView) findViewById(R.id.tvw_title)).setText(R.string.goods_detail_regional_data);
        findViewById(R.id.view_back).setOnClickListener(v -> finish());
        showLoading();
        presenter.getGoodsQueryAreaLevelInfo(getIntent().getStringExtra("goodsCode"),
                getIntent().getStringExtra("storeCode"), getIntent().getStringExtra("scCode"));
    }

    /**
     * Delegates to the presenter, which owns the parsed region rows for each tag.
     */
    public List<MultiItemEntity> getDetailByTag(int tag) {
        return presenter.getDetailByTag(tag);
    }

    @Override
    public void onDataResult(RegionalDataBean data, String msg) {
        hideLoading();
        // With no data the pager gets no adapter, so the page shows no tabs.
        if (data == null) {
            return;
        }
        // The order must match TITLES index by index; both hold 19 entries. Index 0 pairs
        // R.string.text_168 with turnOverDaysTotal, and index 3 pairs available_inventory with
        // availInventTotal.
        String[] totals = {data.turnOverDaysTotal, data.saleQty30dTotal, data.saleAmt30dTotal, data.availInventTotal,
                data.inTranInventTotal, data.totalInventTotal, data.subclassTurnOverDaysTotal,
                data.subclassSaleQty30dTotal, data.subclassSaleAmt30dTotal, data.saleQty7d, data.saleAmt7d,
                data.tcSaleQty7d, data.tcSaleAmt7d, data.saleAmtMtdRn, data.saleQtyMtdRn, data.saleAmt30dMom,
                data.saleQty30dMom, data.tcSaleAmt30dMom, data.tcSaleQty30dMom};
        mViewBind.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position doubles as the tag, which the page later passes to getDetailByTag.
                return RegionalDataFragment.newInstance(getString(TITLES[position]), totals[position], position);
            }

            @Override
            public int getCount() {
                // The count comes from TITLES, so a shorter totals array would throw in getItem.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        // Tabs are created from getPageTitle, so they share the pages' titles.
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager);
    }
}
