/*
 * Models one store display plan: ids and dates, approval status, store width and length, floor
 * counts, shelf counts, a default shelf type code, the stock-comparison rows and the placed
 * shelves. It extends BaseObservable for data binding, but only the shelf list is bindable and
 * announces changes. Every other setter just stores its value, so a bound view showing those
 * fields will not refresh on its own. The default type is kept as a nullable Integer and turned
 * into its enum on demand.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.valvatro.ca.intelligentplatform.BR;

import java.io.Serializable;
import java.util.List;

/**
 * 一个门店的陈列方案（展陈）：门店尺寸、楼层与摆放的货架
 */
public class ShelfDisplayBean extends BaseObservable implements Serializable {
    private String shelfDisplayId;
    private String title;
    private String actionDate;
    private String calibrationDate;
    private int approvalStatus;
    /**
     * Both floor values are stored as given, and nothing here keeps floorNum at or below maxFloor.
     */
    private int maxFloor;
    private int floorNum;
    private int cabinetShelfNum;
    private int sideShelfNum;
    private double width;
    private double length;
    /**
     * A null here stays distinct from every numeric code and maps to no enum.
     */
    private Integer defaultType;
    private List<StockCompareBean> stockCompareList;
    private List<ShelfInfoBean> shelfDetailList;

    public String getShelfDisplayId() {
        return shelfDisplayId;
    }

    public void setShelfDisplayId(String shelfDisplayId) {
        this.shelfDisplayId = shelfDisplayId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActionDate() {
        return actionDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public String getCalibrationDate() {
        return calibrationDate;
    }

    public void setCalibrationDate(String calibrationDate) {
        this.calibrationDate = calibrationDate;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public int getMaxFloor() {
        return maxFloor;
    }

    public void setMaxFloor(int maxFloor) {
        this.maxFloor = maxFloor;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    public int getCabinetShelfNum() {
        return cabinetShelfNum;
    }

    public void setCabinetShelfNum(int cabinetShelfNum) {
        this.cabinetShelfNum = cabinetShelfNum;
    }

    public int getSideShelfNum() {
        return sideShelfNum;
    }

    public void setSideShelfNum(int sideShelfNum) {
        this.sideShelfNum = sideShelfNum;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public Integer getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(Integer defaultType) {
        this.defaultType = defaultType;
    }

    public List<StockCompareBean> getStockCompareList() {
        return stockCompareList;
    }

    public void setStockCompareList(List<StockCompareBean> stockCompareList) {
        this.stockCompareList = stockCompareList;
    }

    /**
     * The getter is marked Bindable, so the BR.shelfDetailList id that the setter notifies with
     * exists.
     */
    @Bindable
    public List<ShelfInfoBean> getShelfDetailList() {
        return shelfDetailList;
    }

    public void setShelfDetailList(List<ShelfInfoBean> shelfDetailList) {
        this.shelfDetailList = shelfDetailList;
        // Bound views refresh only through this call. Changing items inside the current list
        // without calling the setter sends no notice.
        notifyPropertyChanged(BR.shelfDetailList);
    }

    public ShelfDefaultTypeEnum getShelfDefaultTypeEnum() {
        // Returns null when defaultType is null or matches no constant.
        return ShelfDefaultTypeEnum.getEnum(defaultType);
    }
}
