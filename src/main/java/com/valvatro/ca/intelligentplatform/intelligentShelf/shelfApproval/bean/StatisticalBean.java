/*
 * Describes one statistics row for a shelf display: the display's code and name, its picture URLs
 * and quantity, the shelf it sits on, an ip code and name, and two proportion values. Only the
 * display name, picture list, quantity and shelf name getters are @Bindable, and no setter
 * notifies observers. The numeric fields are doubles that default to 0.0 when the source leaves
 * them out, so an absent value cannot be told apart from a real zero.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class StatisticalBean extends BaseObservable {
    private String displayCode;

    private String displayName;

    /**
     * Stays null until setPicUrlList is called. Callers iterating it must handle that case.
     */
    private List<String> picUrlList;

    /**
     * A double, not an int, so fractional quantities are kept as they are.
     */
    private double quantity;
    private String shelfCode;
    private String shelfName;

    private String ipCode;
    private String ipName;
    /**
     * proportion and updateProportion are separate fields. Nothing here ties one to the other or
     * limits either to a range.
     */
    private double proportion;
    private double updateProportion;

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public String getDisplayCode() {
        return this.displayCode;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Bindable
    public String getDisplayName() {
        return this.displayName;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    @Bindable
    public List<String> getPicUrlList() {
        return this.picUrlList;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    @Bindable
    public double getQuantity() {
        return this.quantity;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    @Bindable
    public String getShelfName() {
        return shelfName;
    }

    public String getIpCode() {
        return ipCode;
    }

    public void setIpCode(String ipCode) {
        this.ipCode = ipCode;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public void setUpdateProportion(double updateProportion) {
        this.updateProportion = updateProportion;
    }

    public double getUpdateProportion() {
        return updateProportion;
    }
}
