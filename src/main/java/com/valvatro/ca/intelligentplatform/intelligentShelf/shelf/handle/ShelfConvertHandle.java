/*
 * Keeps one shared store of shelf-audit state (the conversion-factor response, the list of
 * submitted shelves and two display flags) and turns it into per-category comparison rows. Set
 * conversionFactorBean and shelfInfoBeans through the setters first. The comparison methods then
 * read them, total the submitted shelf meters per display category, and compare each total against
 * the category's stock meters to get a compareStatus: 0 normal, 1 too little on shelf, 2 too much,
 * 3 nothing submitted. Results are sorted by status through a shared comparator.
 * showShelfTooBigOrSmall can then copy the combined status of each shelf's categories back onto
 * the shelves.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShelfConvertHandle {
    /**
     * Created eagerly and, with the private constructor, the only instance, so every caller reads
     * and writes the same fields.
     */
    private static ShelfConvertHandle instance = new ShelfConvertHandle();
    private Integer defaultType;
    /**
     * Source of the per-shelf exchange factors, the per-category stock meters and the season
     * exclusion list; inventoryComparison dereferences it without a null check.
     */
    private ConversionFactorRespBean conversionFactorBean;
    /**
     * Submitted shelves; each one's display detail map says which categories it holds and in what
     * proportion.
     */
    private List<ShelfInfoBean> shelfInfoBeans;

    /**
     * 记录是否显示货量不足或过多的提示
     */
    private boolean isShowShelfTooBigOrSmall;
    /**
     * 记录货柜说明弹窗是否需要显示
     */
    private boolean isShowShelfDescriptionPopwin;



    private ShelfConvertHandle() {
    }

    public static ShelfConvertHandle getInstance() {
        return instance;
    }


    public Integer getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(Integer defaultType) {
        this.defaultType = defaultType;
    }

    public ConversionFactorRespBean getConversionFactorBean() {
        return conversionFactorBean;
    }

    public void setConversionFactorBean(ConversionFactorRespBean conversionFactorBean) {
        this.conversionFactorBean = conversionFactorBean;
    }

    public List<ShelfInfoBean> getShelfInfoBeans() {
        return shelfInfoBeans;
    }

    public void setShelfInfoBeans(List<ShelfInfoBean> shelfInfoBeans) {
        // The list is kept by reference, so later changes to it show up in the next comparison.
        this.shelfInfoBeans = shelfInfoBeans;
    }

    public boolean isShowShelfTooBigOrSmall() {
        return isShowShelfTooBigOrSmall;
    }

    public void setShowShelfTooBigOrSmall(boolean showShelfTooBigOrSmall) {
        isShowShelfTooBigOrSmall = showShelfTooBigOrSmall;
    }

    public boolean isShowShelfDescriptionPopwin() {
        return isShowShelfDescriptionPopwin;
    }

    public void setShowShelfDescriptionPopwin(boolean showShelfDescriptionPopwin) {
        isShowShelfDescriptionPopwin = showShelfDescriptionPopwin;
    }

    /**
     * Builds one comparison row per category in conversionFactorBean.meterList, so
     * conversionFactorBean must be set before calling. The result is sorted with the highest
     * compareStatus first, and ties keep their meterList order.
     */
    public List<StockCompareBean> inventoryComparison() {
        // Rebuilt on every call, so changes to conversionFactorBean between calls take effect.
        Map<String, ConversionFactorRespBean.FactorBean> mapMeter = getMeterMap();
        //记录所有比较结果
        List<StockCompareBean> stockCompareBeans = new ArrayList<>();
        // Only categories in meterList get a row, and even those can be dropped by the continue
        // statements below.
        for (ConversionFactorRespBean.MeterBean meterBean : conversionFactorBean.meterList) {
            StockCompareBean stockCompareBean = new StockCompareBean();
            stockCompareBean.setDisplayCode(meterBean.getDisplayCode());
            stockCompareBean.setDisplayName(meterBean.getDisplayName());
            stockCompareBean.setShelfName("\u4e2d\u5c9b\u8d27\u67b6");
            //记录帮店提交的总米数
            double submitMeters = 0;
            //记录固定货柜数量
            int sumFixedAmount = 0;
            // With no shelves set, every category totals 0 meters and 0 fixed shelves.
            if (shelfInfoBeans != null) {
                //因为没有帮店提交有什么品类 需要在货柜货品类对应汇总
                for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                    Map<String, DisplayCategoryBean> map = shelfInfoBean.getDisplayDetailMap();
                    DisplayCategoryBean categoryBean = map.get(meterBean.getDisplayCode());
                    if (categoryBean == null) {
                        continue;
                    }
                    // Fixed shelves add to the count but never to the meter total.
                    if (shelfInfoBean.getIsFixed() == 1) {
                        //已经提交好的固定货柜
                        sumFixedAmount++;
                        continue;
                    }
                    // A shelf whose code has no factor entry adds nothing to the total.
                    ConversionFactorRespBean.FactorBean factorBean = mapMeter.get(shelfInfoBean.getShelfCode());
                    // Each contribution is exchange × proportion × shelf type factor; for example
                    // "1.2", 0.5 and 2 add 1.2 meters.
                    if (factorBean != null) {
                        //统一计算成标准货柜米数
                        submitMeters += Double.parseDouble(factorBean.getExchange_zd()) * categoryBean.getProportion() * shelfInfoBean.getShelfTypeFactor();
                    }
                }
            }
            // Rounding comes before the threshold checks, so 0.004 becomes 0.0 and counts as
            // nothing submitted.
            submitMeters = toDouble2(submitMeters);
            stockCompareBean.setSubmitMeter(submitMeters + "");
            stockCompareBean.setFixedAmount(sumFixedAmount);
            stockCompareBean.setStockMeter("0");
            //对最终筛选结果进行比较并取对应状态 (帮店未提交时为3)
            int compareStatus = 3;
            // Overwrites the "0" set just above; a stock value that does not parse throws
            // NumberFormatException on the next line.
            stockCompareBean.setStockMeter(meterBean.getDisplay_cate_stock_meters_zd());
            stockCompareBean.setStockQuantity(meterBean.getDisplay_cate_stock_qty());
            stockCompareBean.setTurnoverDays(meterBean.getTurnDays());
            double stockMetersZd = Double.parseDouble(meterBean.getDisplay_cate_stock_meters_zd());
            //得到状态
            if (stockMetersZd < 0.5) {
                // Below 0.5 stock meters with nothing submitted, the category is left out of the
                // result entirely.
                if (submitMeters == 0) {
                    //帮店未提交
                    continue;
                } else {
                    // Here the only possible statuses are 2 and 0; there is no shortage band.
                    if (submitMeters > 1) {
                        //在架过多
                        compareStatus = 2;
                    } else {
                        //正常不提醒
                        compareStatus = 0;
                    }
                }
            } else if (stockMetersZd < 1) {
                // From 0.5 stock meters upward, an empty submission is dropped only for season
                // categories; otherwise the row is kept with status 3.
                if (submitMeters == 0) {
                    //帮店未提交
                    if (checkSeasonCategory(meterBean.getDisplayCode())) {
                        continue;
                    }
                } else {
                    // Example: stock 0.8 with 0.2 submitted gives 1; with 2.5 submitted it gives
                    // 2.
                    if (submitMeters > 2) {
                        //在架过多
                        compareStatus = 2;
                    } else if (submitMeters < 0.25) {
                        //在架不足
                        compareStatus = 1;
                    } else {
                        //正常不提醒
                        compareStatus = 0;
                    }
                }
            } else if (stockMetersZd < 2) {
                if (submitMeters == 0) {
                    //帮店未提交
                    if (checkSeasonCategory(meterBean.getDisplayCode())) {
                        continue;
                    }
                } else {
                    if (submitMeters > 3.5) {
                        //在架过多
                        compareStatus = 2;
                    } else if (submitMeters < 0.5) {
                        //在架不足
                        compareStatus = 1;
                    } else {
                        //正常不提醒
                        compareStatus = 0;
                    }
                }
            } else if (stockMetersZd < 4) {
                if (submitMeters == 0) {
                    //帮店未提交
                    if (checkSeasonCategory(meterBean.getDisplayCode())) {
                        continue;
                    }
                } else {
                    // Example: stock 3 with 0.8 submitted is below 1, so status 1.
                    if (submitMeters > 6) {
                        //在架过多
                        compareStatus = 2;
                    } else if (submitMeters < 1) {
                        //在架不足
                        compareStatus = 1;
                    } else {
                        //正常不提醒
                        compareStatus = 0;
                    }
                }
            } else if (stockMetersZd >= 4) {
                if (submitMeters == 0) {
                    //帮店未提交
                    if (checkSeasonCategory(meterBean.getDisplayCode())) {
                        continue;
                    }
                } else {
                    // The band scales with stock; at stock 6 more than 8 is too much and less than
                    // 3 is too little.
                    if (submitMeters > stockMetersZd + 2) {
                        //在架过多
                        compareStatus = 2;
                    } else if (submitMeters < stockMetersZd / 2) {
                        //在架不足
                        compareStatus = 1;
                    } else {
                        //正常不提醒
                        compareStatus = 0;
                    }
                }
            } else {
                //正常不提醒
                compareStatus = 0;
            }
            // The final else gives 0 only when stockMetersZd is NaN, since every number falls into
            // one of the bands above.
            stockCompareBean.setCompareStatus(compareStatus);
            //记录所有比较结果
            stockCompareBeans.add(stockCompareBean);
        }
        // Passing true turns off the tie-break by meter difference.
        Collections.sort(stockCompareBeans, getStockCompareBeanComparator(true));
        return stockCompareBeans;
    }

    /**
     * 当前品类对应的可能是淡季和旺季飘移货柜
     *
     * @param displayRegionCode
     * @return
     */
    private boolean checkSeasonCategory(String displayRegionCode) {
        // With no exclusion list, no category counts as seasonal, so empty submissions are kept
        // with status 3.
        if (conversionFactorBean.excludedList == null) {
            return false;
        }
        for (ConversionFactorRespBean.ExcludedList excludedList : conversionFactorBean.excludedList) {
            // Matching is exact string equality on display_code; the first match returns.
            if (displayRegionCode.equals(excludedList.display_code)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds rows for the given categories rather than for meterList, never drops a row, and does
     * not sort. A category missing from meterList keeps stock "0" and no computed status.
     */
    public List<StockCompareBean> displayCategoriesConvertStockCompareBean(List<DisplayCategoryBean> displayCategoryBeans) {
        //品类code和对应的库存米数
        Map<String, ConversionFactorRespBean.MeterBean> mapMeter1 = new HashMap<>();
        Map<String, ConversionFactorRespBean.FactorBean> mapMeter = getMeterMap();
        if (conversionFactorBean != null) {
            // meterList is indexed by display code; on duplicate codes the last entry wins.
            List<ConversionFactorRespBean.MeterBean> meterList = conversionFactorBean.getMeterList();
            if (!ListUtils.isEmptyList(meterList)) {
                for (ConversionFactorRespBean.MeterBean meterBean : meterList) {
                    mapMeter1.put(meterBean.getDisplayCode(), meterBean);
                }
            }
        }
        //记录所有比较结果
        List<StockCompareBean> stockCompareBeans = new ArrayList<>();
        for (DisplayCategoryBean displayCategoryBean : displayCategoryBeans) {
            ConversionFactorRespBean.MeterBean meterBean = mapMeter1.get(displayCategoryBean.getDisplayCode());
            StockCompareBean stockCompareBean = new StockCompareBean();
            stockCompareBean.setDisplayCode(displayCategoryBean.getDisplayCode());
            stockCompareBean.setDisplayName(displayCategoryBean.getDisplayName());
            stockCompareBean.setShelfName("\u4e2d\u5c9b\u8d27\u67b6");
            // Carries the input's deleted flag through to the row.
            stockCompareBean.displayDeleted = displayCategoryBean.displayDeleted;
            //记录帮店提交的总米数
            double submitMeters = 0;
            //记录固定货柜数量
            int sumFixedAmount = 0;
            if (shelfInfoBeans != null) {
                //因为没有帮店提交有什么品类 需要在货柜货品类对应汇总
                for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                    Map<String, DisplayCategoryBean> map = shelfInfoBean.getDisplayDetailMap();
                    DisplayCategoryBean categoryBean = map.get(displayCategoryBean.getDisplayCode());
                    if (categoryBean == null) {
                        continue;
                    }
                    if (shelfInfoBean.getIsFixed() == 1) {
                        //已经提交好的固定货柜
                        sumFixedAmount++;
                        continue;
                    }
                    ConversionFactorRespBean.FactorBean factorBean = mapMeter.get(shelfInfoBean.getShelfCode());
                    if (factorBean != null) {
                        //统一计算成标准货柜米数
                        submitMeters += Double.parseDouble(factorBean.getExchange_zd()) * categoryBean.getProportion() * shelfInfoBean.getShelfTypeFactor();
                    }
                }
            }
            // Rounded to two places before comparing, as in inventoryComparison.
            submitMeters = toDouble2(submitMeters);
            stockCompareBean.setSubmitMeter(submitMeters + "");
            stockCompareBean.setFixedAmount(sumFixedAmount);
            stockCompareBean.setStockMeter("0");
            //对最终筛选结果进行比较并取对应状态 (帮店未提交时为3)
            int compareStatus = 3;
            // Without a meter entry, setCompareStatus is never called, so the row keeps the bean's
            // own initial status.
            if (meterBean != null) {
                stockCompareBean.setStockMeter(meterBean.getDisplay_cate_stock_meters_zd());
                stockCompareBean.setStockQuantity(meterBean.getDisplay_cate_stock_qty());
                stockCompareBean.setTurnoverDays(meterBean.getTurnDays());
                double stockMetersZd = Double.parseDouble(meterBean.getDisplay_cate_stock_meters_zd());
                //得到状态
                if (stockMetersZd < 0.5) {
                    // Unlike inventoryComparison, an empty submission here gets status 0 instead
                    // of being dropped.
                    if (submitMeters > 1) {
                        //在架过多
                        compareStatus = 2;
                    } else {
                        //正常不提醒
                        compareStatus = 0;
                    }
                } else if (stockMetersZd < 1) {
                    // Empty submissions keep status 3 in every band from 0.5 upward; the season
                    // exclusion list is not checked here.
                    if (submitMeters != 0) {
                        if (submitMeters > 2) {
                            //在架过多
                            compareStatus = 2;
                        } else if (submitMeters < 0.25) {
                            //在架不足
                            compareStatus = 1;
                        } else {
                            //正常不提醒
                            compareStatus = 0;
                        }
                    }
                } else if (stockMetersZd < 2) {
                    if (submitMeters != 0) {
                        if (submitMeters > 3.5) {
                            //在架过多
                            compareStatus = 2;
                        } else if (submitMeters < 0.5) {
                            //在架不足
                            compareStatus = 1;
                        } else {
                            //正常不提醒
                            compareStatus = 0;
                        }
                    }
                } else if (stockMetersZd < 4) {
                    if (submitMeters != 0) {
                        if (submitMeters > 6) {
                            //在架过多
                            compareStatus = 2;
                        } else if (submitMeters < 1) {
                            //在架不足
                            compareStatus = 1;
                        } else {
                            //正常不提醒
                            compareStatus = 0;
                        }
                    }
                } else if (stockMetersZd >= 4) {
                    if (submitMeters != 0) {
                        if (submitMeters > stockMetersZd + 2) {
                            //在架过多
                            compareStatus = 2;
                        } else if (submitMeters < stockMetersZd / 2) {
                            //在架不足
                            compareStatus = 1;
                        } else {
                            //正常不提醒
                            compareStatus = 0;
                        }
                    }
                } else {
                    //正常不提醒
                    compareStatus = 0;
                }
                stockCompareBean.setCompareStatus(compareStatus);
            }
            //记录所有比较结果
            stockCompareBeans.add(stockCompareBean);
        }
        // Order follows the input list; sorting is left to callers such as
        // getAllStockMetersReminder.
        return stockCompareBeans;
    }

    /**
     * Maps shelf_code to its factor entry; it is empty when conversionFactorBean or its factor
     * list is null or empty.
     */
    private Map<String, ConversionFactorRespBean.FactorBean> getMeterMap() {
        Map<String, ConversionFactorRespBean.FactorBean> mapMeter = new HashMap<>();
        if (conversionFactorBean != null) {
            List<ConversionFactorRespBean.FactorBean> factorBeans = conversionFactorBean.getFactorList();
            if (!ListUtils.isEmptyList(factorBeans)) {
                for (ConversionFactorRespBean.FactorBean factorBean : factorBeans) {
                    // On duplicate shelf codes, the last factor entry wins.
                    mapMeter.put(factorBean.getShelf_code(), factorBean);
                }
            }
        }
        return mapMeter;
    }

    /**
     * 得到需要提醒的货柜数据
     *
     * @param stockCompareBeans
     * @return
     */
    public List<StockCompareBean> getStockMetersReminder(List<StockCompareBean> stockCompareBeans) {
        List<StockCompareBean> tempList = new ArrayList<>();
        for (StockCompareBean stockCompareBean : stockCompareBeans) {
            // Only status 0 is filtered out, so rows with statuses 1, 2 and 3 all count as
            // reminders.
            if (stockCompareBean.getCompareStatus() == 0) {
                //当前货柜不需要提醒
                continue;
            }
            tempList.add(stockCompareBean);
        }
        return tempList;
    }


    public List<StockCompareBean> getAllStockMetersReminder() {
        // Keeps shelves without a factor entry and sorts ties by meter difference.
        return getAllStockMetersReminder(false);
    }


    /**
     * 得到需要比较的货柜数据 ( 选取提交的货柜和货品来进行比较 )
     *
     * @return
     */
    public List<StockCompareBean> getAllStockMetersReminder(boolean intelligentShelf) {
        Map<String, ConversionFactorRespBean.FactorBean> mapMeter = getMeterMap();
        //记录帮店提交有的所有品类以及比例
        List<DisplayCategoryBean> displayCategoryBeans = new ArrayList<>();
        //用于提取不重复类型
        Map<String, DisplayCategoryBean> map = new HashMap<>();
        if (!ListUtils.isEmptyList(shelfInfoBeans)) {
            for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                // In intelligentShelf mode, shelves with no exchange factor are skipped, so their
                // categories are left out.
                if (intelligentShelf) {
                    //需要根据是否有换算系数的货柜进行筛选
                    if (!mapMeter.containsKey(shelfInfoBean.getShelfCode())) {
                        continue;
                    }
                }
                List<DisplayCategoryBean> displayCategoryList = shelfInfoBean.getDisplayDetailList();
                if (ListUtils.isEmptyList(displayCategoryList)) {
                    continue;
                }
                for (DisplayCategoryBean displayCategoryBean : displayCategoryList) {
                    // Keyed by display code, so a category found on several shelves appears once,
                    // taken from the last shelf seen; the proportion is not used later because the
                    // totals are recomputed from every shelf's map.
                    map.put(displayCategoryBean.getDisplayCode(), displayCategoryBean);
                }
            }
            // HashMap order is unspecified, so the input order is arbitrary and only the sort
            // below fixes it.
            displayCategoryBeans.addAll(map.values());
        }
        List<StockCompareBean> stockCompareBeans = displayCategoriesConvertStockCompareBean(displayCategoryBeans);
        // With intelligentShelf true, rows with equal status keep the arbitrary map order; with
        // false, they are ordered by meter difference.
        Collections.sort(stockCompareBeans, getStockCompareBeanComparator(intelligentShelf));
        return stockCompareBeans;
    }

    /**
     * 设置显示货量数量太少或者太多的弹窗
     *
     * @param stockCompareBeans
     */
    public void showShelfTooBigOrSmall(List<StockCompareBean> stockCompareBeans) {
        // When the list is empty or the flag is off, every shelf is reset to 0; shelfInfoBeans
        // must be set in either case.
        if (ListUtils.isEmptyList(stockCompareBeans) || !isShowShelfTooBigOrSmall) {
            for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                shelfInfoBean.setCompareStatus(0);
            }
            return;
        }
        for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
            Map<String, DisplayCategoryBean> map = shelfInfoBean.getDisplayDetailMap();
            //记录当前比较后得到的货柜状态
            int StockShortageOrSufficiency = 0;

            for (StockCompareBean stockCompareBean : stockCompareBeans) {
                DisplayCategoryBean displayCategoryBean = map.get(stockCompareBean.displayCode);
                if (displayCategoryBean == null) {
                    //不属于当前品类的不需要比较
                    continue;
                }
                // Statuses 0 and 3 of a row leave the shelf state unchanged.
                if (stockCompareBean.getCompareStatus() == 1) {
                    //在架不足
                    if (StockShortageOrSufficiency == 0 || StockShortageOrSufficiency == 1) {
                        StockShortageOrSufficiency = 1;
                    } else {
                        StockShortageOrSufficiency = 3;
                    }
                } else if (stockCompareBean.getCompareStatus() == 2) {
                    //在架过多
                    if (StockShortageOrSufficiency == 0 || StockShortageOrSufficiency == 2) {
                        StockShortageOrSufficiency = 2;
                    } else {
                        StockShortageOrSufficiency = 3;
                    }
                }
            }
            // Shelf status 3 here means mixed shortage and excess, not the row's "not submitted"
            // status.
            shelfInfoBean.setCompareStatus(StockShortageOrSufficiency);
        }

    }

    /**
     * 最终比较结果配置
     *
     * @param isInventoryComparison
     * @return
     */
    private Comparator<StockCompareBean> getStockCompareBeanComparator(boolean isInventoryComparison) {
        // Orders by descending compareStatus. On equal status, the tie-break runs only when
        // isInventoryComparison is false; otherwise the result is 0.
        return new Comparator<StockCompareBean>() {
            @Override
            public int compare(StockCompareBean o1, StockCompareBean o2) {
                if (o2.getCompareStatus() < o1.getCompareStatus()) {
                    return -1;
                } else if (o2.getCompareStatus() == o1.getCompareStatus() && !isInventoryComparison) {
                    // Tie-break puts the larger |submit − stock| first; for example, submit
                    // 1/stock 3 (difference 2) comes before submit 5/stock 4 (difference 1),
                    // because 1.compareTo(2) is negative.
                    Double fCha = Math.abs(Double.parseDouble(o1.getSubmitMeter()) - Double.parseDouble(o1.getStockMeter()));
                    Double nCha = Math.abs(Double.parseDouble(o2.getSubmitMeter()) - Double.parseDouble(o2.getStockMeter()));
                    return nCha.compareTo(fCha);
                } else if (o2.getCompareStatus() > o1.getCompareStatus()) {
                    return 1;
                }
                return 0;
            }
        };
    }


    /**
     * new BigDecimal(double) keeps the exact binary value, so HALF_UP rounds that value rather
     * than the decimal text; 0.125 is exact and becomes 0.13.
     */
    public static double toDouble2(double d) {
        BigDecimal bigDecimal = new BigDecimal(d);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP); // 2:使用2位小数
        return bigDecimal.doubleValue();
    }
}
