/*
 * Carries one small category's calibration figures on a shelf: its name, SKU count, quantity, an
 * inventory value kept as text, and turnover days.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.Serializable;

/**
 * 货架上一个小分类的校准数据
 */
public class CalibrationBean implements Serializable {
    private String smallCategoryName;
    private int sku;
    private int quantity;
    private String unResInventory;
    /**
     * Read as a public field; unlike the other values, it has no getter.
     */
    public String turnoverDays;

    public String getSmallCategoryName() {
        return smallCategoryName;
    }

    public int getSku() {
        return sku;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUnResInventory() {
        return unResInventory;
    }
}
