/*
 * Holds one response with three lists: stock meters per display category, conversion factors per
 * shelf code, and display codes to exclude. Numeric values arrive as strings, so callers must
 * parse them and handle text that is not a number.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import java.util.List;

/**
 * 门店库存米数与货柜换算系数
 */
public class ConversionFactorRespBean {
    /**
     * meterList and excludedList are public fields, and meterList also has a getter. factorList is
     * reachable only through its getter.
     */
    public List<MeterBean> meterList;
    private List<FactorBean> factorList;
    public List<ExcludedList> excludedList;

    public List<MeterBean> getMeterList() {
        return meterList;
    }

    public List<FactorBean> getFactorList() {
        return factorList;
    }

    /**
     * 每个展示陈列的库存米数
     */
    public static class MeterBean {
        private String displayCode;
        private String displayName;
        private String display_cate_stock_meters_zd;
        private String display_cate_stock_qty;
        /**
         * Kept as text, like the meter and quantity values above.
         */
        private String turnDays;

        public String getDisplayCode() {
            return displayCode;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getDisplay_cate_stock_meters_zd() {
            return display_cate_stock_meters_zd;
        }

        public String getDisplay_cate_stock_qty() {
            return display_cate_stock_qty;
        }

        public String getTurnDays() {
            return turnDays;
        }
    }

    /**
     * 货柜换算成标准货柜米数的系数
     */
    public static class FactorBean {
        private String shelf_code;
        /**
         * The factor is a string, not a number, so it has to be parsed before any arithmetic.
         */
        private String exchange_zd;

        public String getShelf_code() {
            return shelf_code;
        }

        public String getExchange_zd() {
            return exchange_zd;
        }
    }

    /**
     * Each entry carries one display code and nothing else.
     */
    public static class ExcludedList {
        public String display_code;
    }
}
