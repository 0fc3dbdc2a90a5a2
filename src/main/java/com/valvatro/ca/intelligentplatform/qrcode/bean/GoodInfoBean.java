/*
 * Holds one item's stock and sales figures as a data-binding observable that can also be
 * serialized. Plain setters and getters store the raw values, while the getters ending in Dp turn
 * ints into display text, two of them adding a unit label from string resources. Those two read
 * CustomApplication.mApplication, so the application instance must be set before they run.
 * Per-store rows sit in the nested AreaStockBean list, which, like the three totals, has only a
 * getter in this class.
 */
package com.valvatro.ca.intelligentplatform.qrcode.bean;

import android.databinding.BaseObservable;

import com.valvatro.ca.intelligentplatform.CustomApplication;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.ResouresUtils;

import java.io.Serializable;
import java.util.List;

public class GoodInfoBean extends BaseObservable implements Serializable {
    /**
     * skuName : 商品名称
     * displayName : 商品显示名称
     * smallCategoryName : 所属类别
     * storeAvailableCnt : 可用库存
     * storeOnbilCnt : 在途库存
     */
    private String skuCode;
    private String displayName;
    private int storeAvailableCnt;
    private int storeOnbilCnt;

    /**
     * barCode : 条形码
     * imgUrl : 图片链接
     * rank : 排名
     * salesQty : 销量
     * storeCode : 门店编码
     * storeName : 门店名称
     * storeStockQty : 	门店有库存
     * warehouseStockQty : 仓库有库存
     */
    private String barCode;
    private String imgUrl;
    private String skuName;
    private int rank;
    private int salesQty;
    private String smallCategoryName;
    private String currencyCode;
    /**
     * combAmt and combQty are kept as strings exactly as supplied; nothing here parses or formats
     * them.
     */
    private String combAmt;
    private int storeStockQty;
    private String storeName;
    private String storeCode;
    private int warehouseStockQty;
    /**
     * The three totals have no setters in this class, so they stay 0 unless they are set by some
     * means outside these methods.
     */
    private int storeStockQtyTotal;
    private int storeAvailableCntTotal;
    private int storeOnbilCntTotal;
    private String combQty;

    public String getCombAmt() {
        return combAmt;
    }

    public void setCombAmt(String combAmt) {
        this.combAmt = combAmt;
    }
    public String getCombQty() {
        return combQty;
    }

    public void setCombQty(String combQty) {
        this.combQty = combQty;
    }


    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }



    public int getStoreAvailableCntTotal() {
        return storeAvailableCntTotal;
    }

    public int getStoreOnbilCntTotal() {
        return storeOnbilCntTotal;
    }

    public int getStoreStockQtyTotal() {
        return storeStockQtyTotal;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean; it is null until filled, since this class has no setter for it.
     */
    public List<AreaStockBean> getGoodsInvDTOList() {
        return goodsInvDTOList;
    }

    private List<AreaStockBean> goodsInvDTOList;




    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }


    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setSalesQty(int salesQty) {
        this.salesQty = salesQty;
    }

    public int getSalesQty() {
        return salesQty;
    }



    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreStockQty(int storeStockQty) {
        this.storeStockQty = storeStockQty;
    }

    public int getStoreStockQty() {
        return storeStockQty;
    }

    public void setWarehouseStockQty(int warehouseStockQty) {
        this.warehouseStockQty = warehouseStockQty;
    }

    public int getWarehouseStockQty() {
        return warehouseStockQty;
    }

    /**
     * Plain number text with no unit, e.g. 7 gives "7", unlike the warehouse and sales variants.
     */
    public String getStoreStockQtyDp() {
        return storeStockQty + "";
    }

    public String getWarehouseStockQtyDp() {
        // The number followed by the label_unit string resource, e.g. 5 gives "5" plus that label.
        // The lookup goes through CustomApplication.mApplication, so that field must be set first.
        return warehouseStockQty + ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_unit);
    }

    public String getSalesQtyDp() {
        return salesQty + ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_unit);
    }


    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSmallCategoryName() {
        return smallCategoryName;
    }

    public void setSmallCategoryName(String smallCategoryName) {
        this.smallCategoryName = smallCategoryName;
    }

    /**
     * Returns the int as text, e.g. 12 gives "12", while the setter takes an int, so the getter
     * and setter types differ.
     */
    public String getStoreAvailableCnt() {
        return storeAvailableCnt + "";
    }

    public void setStoreAvailableCnt(int storeAvailableCnt) {
        this.storeAvailableCnt = storeAvailableCnt;
    }

    public String getStoreOnbilCnt() {
        return storeOnbilCnt + "";
    }

    public void setStoreOnbilCnt(int storeOnbilCnt) {
        this.storeOnbilCnt = storeOnbilCnt;
    }

    /**
     * Read-only per-store stock row: it has getters but no setters, so its fields are filled
     * outside these methods. It must be Serializable so that a GoodInfoBean holding a list of
     * these rows can itself be serialized.
     */
    public static class AreaStockBean implements Serializable {

        private int storeAvailableCnt;
        private String storeName;
        private String storeCode;
        private int storeOnbilCnt;
        private int storeStockQty;

        public String getStoreCode() {
            return storeCode;
        }


        public String getStoreName() {
            return storeName;
        }

        public int getStoreAvailableCnt() {
            return storeAvailableCnt;
        }

        public int getStoreOnbilCnt() {
            return storeOnbilCnt;
        }

        public int getStoreStockQty() {
            return storeStockQty;
        }


    }
}
