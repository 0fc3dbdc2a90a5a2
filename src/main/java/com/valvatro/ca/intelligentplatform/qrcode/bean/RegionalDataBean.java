/*
 * Groups regional metric data: each metric has an int tag, a list of multi-item rows, and summary
 * totals kept as text and sometimes also as numbers. getDataByTag maps a tag to its list, so a
 * caller can switch metrics with one int. The lists start empty and are handed out by reference,
 * so filling a returned list fills this bean. The rows can be FirstLevel, SecondLevel or Value
 * entries, whose item types 0, 1 and 2 let one adapter tell them apart.
 */
package com.valvatro.ca.intelligentplatform.qrcode.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegionalDataBean implements Serializable {
    /**
     * Tags run from 0 to 18 with no gaps, and each one has a case in getDataByTag; a new tag needs
     * its own case, or it falls through to an empty list.
     */
    public final static int TURN_OVER_DAYS = 0;
    public final static int SALE_QTY_30_DAY = 1;
    public final static int SALE_AMT_30_DAY = 2;
    public final static int AVAIL_INVENT = 3;
    public final static int IN_TRAN_INVENT = 4;
    public final static int TOTAL_INVENT = 5;
    public final static int SUBCLASS_TURNOVER_DAYS = 6;
    public final static int SUBCLASS_SALE_QTY_30_DAY = 7;
    public final static int SUBCLASS_SALE_AMT_30_DAY = 8;
    public final static int SALE_QTY_7_D = 9;
    public final static int SALE_AMT_7_D = 10;
    public final static int TC_SALE_QTY_7_D = 11;
    public final static int TC_SALE_AMT_7_D = 12;
    public final static int SALE_AMT_MR = 13;
    public final static int SALE_QTY_MR = 14;
    public final static int SALE_AMT_30_DM = 15;
    public final static int SALE_QTY_30_DM = 16;
    public final static int TC_SALE_AMT_30_DM = 17;
    public final static int TC_SALE_QTY_30_DM = 18;

    public List<MultiItemEntity> turnOverDays = new ArrayList<>();

    public List<MultiItemEntity> saleQty30d = new ArrayList<>();

    public List<MultiItemEntity> saleAmt30d = new ArrayList<>();

    public List<MultiItemEntity> availInvent = new ArrayList<>();

    public List<MultiItemEntity> inTranInvent = new ArrayList<>();

    /**
     * No tag constant or switch case points here, so getDataByTag never returns this list; it is
     * reached only through the field.
     */
    public List<MultiItemEntity> directInvent = new ArrayList<>();

    public List<MultiItemEntity> totalInvent = new ArrayList<>();

    public List<MultiItemEntity> subclassTurnOverDays = new ArrayList<>();

    public List<MultiItemEntity> subclassSaleQty30d = new ArrayList<>();

    public List<MultiItemEntity> subclassSaleAmt30d = new ArrayList<>();

    public List<MultiItemEntity> saleQty7ds = new ArrayList<>();

    public List<MultiItemEntity> saleAmt7ds = new ArrayList<>();

    public List<MultiItemEntity> tcSaleQty7ds = new ArrayList<>();

    public List<MultiItemEntity> tcSaleAmt7ds = new ArrayList<>();

    public List<MultiItemEntity> saleAmtMtdRns = new ArrayList<>();

    public List<MultiItemEntity> saleQtyMtdRns = new ArrayList<>();

    public List<MultiItemEntity> saleAmt30dMoms = new ArrayList<>();

    public List<MultiItemEntity> saleQty30dMoms = new ArrayList<>();

    public List<MultiItemEntity> tcSaleAmt30dMoms= new ArrayList<>();

    public List<MultiItemEntity> tcSaleQty30dMoms= new ArrayList<>();


    /**
     * Returns the live field list, e.g. getDataByTag(AVAIL_INVENT) is tag 3 and gives availInvent
     * itself. The cases are out of numeric order, which does not change how the switch behaves.
     */
    public List<MultiItemEntity> getDataByTag(int tag) {
        switch (tag) {
            case TOTAL_INVENT:
                return totalInvent;
            case SUBCLASS_SALE_AMT_30_DAY:
                return subclassSaleAmt30d;
            case SALE_AMT_30_DAY:
                return saleAmt30d;
            case AVAIL_INVENT:
                return availInvent;
            case SALE_QTY_30_DAY:
                return saleQty30d;
            case TURN_OVER_DAYS:
                return turnOverDays;
            case IN_TRAN_INVENT:
                return inTranInvent;
            case SUBCLASS_SALE_QTY_30_DAY:
                return subclassSaleQty30d;
            case SUBCLASS_TURNOVER_DAYS:
                return subclassTurnOverDays;
            case SALE_AMT_7_D:
                return saleAmt7ds;
            case SALE_QTY_7_D:
                return saleQty7ds;
            case TC_SALE_AMT_7_D:
                return tcSaleAmt7ds;
            case TC_SALE_QTY_7_D:
                return tcSaleQty7ds;
            case SALE_AMT_MR:
                return saleAmtMtdRns;
            case SALE_QTY_MR:
                return saleQtyMtdRns;
            case SALE_AMT_30_DM:
                return saleAmt30dMoms;
            case SALE_QTY_30_DM:
                return saleQty30dMoms;
            case TC_SALE_AMT_30_DM:
                return tcSaleAmt30dMoms;
            case TC_SALE_QTY_30_DM:
                return tcSaleQty30dMoms;
        }
        // Any other tag, such as 19 or -1, gets a new empty list that is not stored, so rows added
        // to it are lost.
        return new ArrayList<>();
    }


    /**
     * Each metric with a TotalNum field keeps the number and its text form in the matching Total
     * field side by side, and nothing here keeps the two in step. saleAmt30dTotalNum is a double,
     * the only fractional total; the others are ints.
     */
    public int turnOverDaysTotalNum;

    public String turnOverDaysTotal;

    public int saleQty30dTotalNum;

    public String saleQty30dTotal;

    public double saleAmt30dTotalNum;

    public String saleAmt30dTotal;

    public int availInventTotalNum;

    public String availInventTotal;

    public int inTranInventTotalNum;

    public String inTranInventTotal;

    public int directInventTotalNum;

    public String directInventTotal;

    public int totalInventTotalNum;

    public String totalInventTotal;

    /**
     * From here on the totals exist only as text, with no numeric twin.
     */
    public String subclassTurnOverDaysTotal;

    public String subclassSaleQty30dTotal;

    public String subclassSaleAmt30dTotal;

    /**
     * These String totals differ from the row lists only by the plural s, e.g. saleQty7d here
     * versus the list saleQty7ds.
     */
    public String saleQty7d;

    public String saleAmt7d;

    public String tcSaleQty7d;

    public String tcSaleAmt7d;

    public String saleAmtMtdRn;

    public String saleQtyMtdRn;

    public String saleAmt30dMom;

    public String tcSaleAmt30dMom;

    public String saleQty30dMom;

    public String tcSaleQty30dMom;

    /**
     * One leaf row: a store's name and code plus a value in two text forms. It reports item type 2
     * and, unlike FirstLevel and SecondLevel, does not expand, so it ends the tree.
     */
    public static class Value implements Serializable, MultiItemEntity {
        public String storeName = "";
        public String storeCode = "";
        /**
         * Both values default to "0", so an unfilled row shows zero instead of null.
         */
        public String valNum = "0";
        public String val = "0";


        @Override
        public int getItemType() {
            return 2;
        }
    }
}
