/*
 * Plain data for one product row, filled by field name.
 */
package com.valvatro.ca.intelligentplatform.qrcode.bean;

import java.util.List;

/**
 * 商品列表项
 */
public class GoodsInfoBean {
    /**
     * Text fields default to empty. picList has no default and stays null when absent.
     */
    public String name = "";
    public String barCode = "";
    public String code = "";
    public String tagPrice = "";
    public String tagQuantity = "";
    public String retailPrice = "";
    public String totalInvent = "";
    public String inTransitInvent = "";
    public String availableInvent = "";
    public boolean selected;
    public List<Pic> picList;

    public static class Pic {
        public String materialPictureUrl = "";
    }
}
