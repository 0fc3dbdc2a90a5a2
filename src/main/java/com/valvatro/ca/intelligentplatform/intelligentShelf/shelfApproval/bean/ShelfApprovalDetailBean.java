/*
 * Gathers everything one approval detail screen needs: the shelf display under review and its
 * source display, the approval log, the per-display statistics, the store, and the stock
 * comparison rows. Each setter stores the reference it is given, so a caller who later changes
 * that list changes what this bean returns. No setter notifies listeners. Four getters are
 * @Bindable; the source display and stock comparison getters are not.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;

import java.util.List;

public class ShelfApprovalDetailBean extends BaseObservable {
    private ShelfDisplayBean shelfDisplay;
    /**
     * Same element type that ApprovalOpinionFragment.refreshData accepts. That fragment ignores a
     * null or empty list.
     */
    private List<ApprovalLogListBean> approvalLogList;
    private List<StatisticalBean> statisticsList;
    private StoreInfoBean store;
    private ShelfDisplayBean sourceShelfDisplay;
    /**
     * Same element type InventoryComparisonFragment.refreshData takes. That method passes the list
     * to its left and right lists without a null check.
     */
    private List<StockCompareBean> stockCompareList;

    @Bindable
    public List<ApprovalLogListBean> getApprovalLogList() {
        return approvalLogList;
    }

    public void setApprovalLogList(List<ApprovalLogListBean> approvalLogList) {
        this.approvalLogList = approvalLogList;
    }

    @Bindable
    public List<StatisticalBean> getStatisticsList() {
        return statisticsList;
    }

    public void setStatisticsList(List<StatisticalBean> statisticsList) {
        this.statisticsList = statisticsList;
    }

    @Bindable
    public StoreInfoBean getStore() {
        return store;
    }

    public void setStore(StoreInfoBean store) {
        this.store = store;
    }

    @Bindable
    public ShelfDisplayBean getShelfDisplay() {
        return shelfDisplay;
    }

    public void setShelfDisplay(ShelfDisplayBean shelfDisplay) {
        this.shelfDisplay = shelfDisplay;
    }

    public ShelfDisplayBean getSourceShelfDisplay() {
        return sourceShelfDisplay;
    }

    public void setSourceShelfDisplay(ShelfDisplayBean sourceShelfDisplay) {
        this.sourceShelfDisplay = sourceShelfDisplay;
    }

    public List<StockCompareBean> getStockCompareList() {
        return stockCompareList;
    }

    public void setStockCompareList(List<StockCompareBean> stockCompareList) {
        this.stockCompareList = stockCompareList;
    }
}
