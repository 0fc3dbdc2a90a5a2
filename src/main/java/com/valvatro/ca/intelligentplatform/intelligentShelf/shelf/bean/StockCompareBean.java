/*
 * Carries one display category's comparison row: its names, submitted and stock meters, stock
 * quantity, turnover days, a fixed amount and the comparison status. Meter, quantity and day
 * values are held as strings, so any arithmetic on them needs parsing first.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.Serializable;

/**
 * 展示陈列的提交米数与库存米数比较结果；compareStatus 0正常 1在架不足 2在架过多 3未提交
 */
public class StockCompareBean implements Serializable {
    /**
     * Public and also exposed through a getter and setter, so it can be read either way.
     */
    public String displayCode;
    private String displayName;
    private String shelfName;
    private String submitMeter;
    private String stockMeter;
    private String stockQuantity;
    private String turnoverDays;
    /**
     * An int, unlike the string-valued amounts beside it; it is 0 when never set.
     */
    private int fixedAmount;
    /**
     * It is 0 when never set, which reads as the normal status.
     */
    private int compareStatus;
    /**
     * Public with no getter or setter here, so it is used directly as a field.
     */
    public int displayDeleted;

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getSubmitMeter() {
        return submitMeter;
    }

    public void setSubmitMeter(String submitMeter) {
        this.submitMeter = submitMeter;
    }

    public String getStockMeter() {
        return stockMeter;
    }

    public void setStockMeter(String stockMeter) {
        this.stockMeter = stockMeter;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getTurnoverDays() {
        return turnoverDays;
    }

    public void setTurnoverDays(String turnoverDays) {
        this.turnoverDays = turnoverDays;
    }

    public int getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(int fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public int getCompareStatus() {
        return compareStatus;
    }

    public void setCompareStatus(int compareStatus) {
        this.compareStatus = compareStatus;
    }
}
