/*
 * Observable record of one store: its location (country, province, city and two area levels), its
 * shelf figures, its identity (code and name) and audit dates. It implements Serializable, so it
 * can travel inside an Intent or Bundle. The country, province and city setters all fire the same
 * property id, and the storeCode and storeName setters fire another. No other setter notifies
 * anything. getCodeAName and getCPC build their display strings fresh from the fields on every
 * call, so they always reflect the latest values.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.valvatro.minisolibrary.utils.StringUtils;

import java.io.Serializable;

public class StoreInfoBean extends BaseObservable implements Serializable {
    private String city;

    private String country;

    private String createdDate;

    private String firstArea;

    private int isDelete;

    private int maxFloor;

    private String province;

    private String secondArea;

    private double sideShelfHeight;

    private int spaceBoxNum;

    private String storeCode;

    private String storeName;

    private String updatedDate;

    public void setCity(String city) {
        this.city = city;
        // Same id as the country and province setters. A change to any one of the three announces
        // the same property to bound views.
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getCity() {
        return this.city;
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getCountry() {
        return this.country;
    }

    /**
     * Unlike the location and identity setters, this and the other plain setters fire no change. A
     * bound view keeps its old text until the whole binding re-runs.
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Bindable
    public String getCreatedDate() {
        return this.createdDate;
    }

    public void setFirstArea(String firstArea) {
        this.firstArea = firstArea;
    }

    @Bindable
    public String getFirstArea() {
        return this.firstArea;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    @Bindable
    public int getIsDelete() {
        return this.isDelete;
    }

    public void setProvince(String province) {
        this.province = province;
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getProvince() {
        return this.province;
    }

    public void setSecondArea(String secondArea) {
        this.secondArea = secondArea;
    }

    @Bindable
    public String getSecondArea() {
        return this.secondArea;
    }

    public void setSideShelfHeight(double sideShelfHeight) {
        this.sideShelfHeight = sideShelfHeight;
    }

    @Bindable
    public double getSideShelfHeight() {
        return this.sideShelfHeight;
    }

    public void setSpaceBoxNum(int spaceBoxNum) {
        this.spaceBoxNum = spaceBoxNum;
    }

    @Bindable
    public int getSpaceBoxNum() {
        return this.spaceBoxNum;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        // Shares its id with setStoreName, so either change produces one notification for the same
        // bound property.
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getStoreCode() {
        return this.storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getStoreName() {
        return this.storeName;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Bindable
    public String getUpdatedDate() {
        return this.updatedDate;
    }

    public int getMaxFloor() {
        return maxFloor;
    }

    public void setMaxFloor(int maxFloor) {
        this.maxFloor = maxFloor;
    }

    @Bindable
    public String getCodeAName() {
        StringBuilder codeAName = new StringBuilder();
        if (!StringUtils.isEmpty(storeCode)) {
            codeAName.append(storeCode);
        }
        if (!StringUtils.isEmpty(storeName)) {
            codeAName.append(storeName);
        }
        return codeAName.toString();
    }

    @Bindable
    public String getCPC() {
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(country)) {
            sb.append(country);
        }
        if (!StringUtils.isEmpty(province)) {
            sb.append(province);
        }
        if (!StringUtils.isEmpty(city)) {
            sb.append(city);
        }
        return sb.toString();
    }

}
