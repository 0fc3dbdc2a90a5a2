/*
 * A centred XPopup that lists per-store stock for one product under a title and a total. The
 * caller creates it with the store list, sets the title, stock type and total, and then shows it.
 * onCreate reads those fields only once, so setters called after the first show have no visible
 * effect. Each row picks which count to show by comparing the stock type with two string
 * resources.
 */
package com.valvatro.ca.intelligentplatform.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.qrcode.bean.GoodInfoBean;

import java.util.List;

/**
 * 区域库存弹窗：按门店列出可用、在途或合计库存
 */
public class SingleProductInfoCenterPopupView extends CenterPopupView {
    private List<GoodInfoBean.AreaStockBean> list;
    private String title;
    private String inventoryType;
    /**
     * Shown as given in tv_total; the popup never sums the list itself.
     */
    private int totalNum;

    public SingleProductInfoCenterPopupView(Context context, List<GoodInfoBean.AreaStockBean> list) {
        super(context);
        this.list = list;
        // Ties this view to a default XPopup configuration so the caller can show it directly.
        new XPopup.Builder(context).asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_single_product_info;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_total)).setText(String.valueOf(totalNum));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new BaseQuickAdapter<GoodInfoBean.AreaStockBean, BaseViewHolder>(R.layout.item_single_product_info, list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodInfoBean.AreaStockBean item) {
                int value;
                // The type is matched by its localized text. The available-inventory text selects
                // the available count, and the in-transit text selects the on-bill count. Anything
                // else, including null, falls back to the stock quantity.
                if (getContext().getString(R.string.available_inventory).equals(inventoryType)) {
                    value = item.getStoreAvailableCnt();
                } else if (getContext().getString(R.string.inventory_in_transit).equals(inventoryType)) {
                    value = item.getStoreOnbilCnt();
                } else {
                    value = item.getStoreStockQty();
                }
                // Store code and name are joined with a single space.
                helper.setText(R.id.tv_store_name, item.getStoreCode() + " " + item.getStoreName());
                helper.setText(R.id.tv_value, String.valueOf(value));
            }
        });
    }
}
