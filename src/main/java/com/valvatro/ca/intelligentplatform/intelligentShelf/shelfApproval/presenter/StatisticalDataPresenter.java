/*
 * Compares two lists of shelf records, a new one and an old one, and produces one row per display
 * showing its share and how that share changed. initShelfMap flattens each list into a map keyed
 * by IP code, shelf code and display code, merging duplicate keys and dropping or blanking
 * hole-plate details. countMeters pairs the two maps by key, fills in the change and sorts the
 * result with sortList. The finished list is kept through setStatisticalList and read back through
 * getStatisticalList, which filters it in place.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import android.support.v4.app.Fragment;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StatisticalDataPresenter extends SPBasePresenter {
    /**
     * Loaded once in the constructor and never reloaded, so later preference writes are not seen
     * through getShelfDisplaySource.
     */
    private ShelfDisplayBean shelfDisplaySource;


    private List<StatisticalBean> statisticalList;

    public StatisticalDataPresenter(Fragment mContext) {
        mContext.getActivity();
        shelfDisplaySource=SharedPreferUtil.getObject("SP_MINISO",
                "key_Source_ShelfDisplayBean", ShelfDisplayBean.class);

    }


    /**
     * 对比新、旧货架信息，计算各陈列的占比变化：
     * 新旧都存在：变化 = 新 - 旧；
     * 只存在旧表：占比置0，变化 = -旧；
     * 只存在新表：变化 = 新。
     * 结果按陈列编码、货架编码、IP编码升序排列。
     */
    public List<StatisticalBean> countMeters(List<ShelfInfoBean> newInfos, List<ShelfInfoBean> oldlnfos) {
        Map<String, StatisticalBean> oldMap = initShelfMap(oldlnfos);
        Map<String, StatisticalBean> newMap = initShelfMap(newInfos);
        List<StatisticalBean> res = new ArrayList<>();
        // Entries are copied into a separate set so that newMap.remove inside the loop does not
        // break the iteration; walking newMap.entrySet() directly while removing would throw
        // ConcurrentModificationException.
        Set<Map.Entry<String, StatisticalBean>> entrieSet = new HashSet<>();
        entrieSet.addAll(newMap.entrySet());
        for (Map.Entry<String, StatisticalBean> entry : entrieSet) {
            String key = entry.getKey();
            StatisticalBean newBean = entry.getValue();
            StatisticalBean oldBean = oldMap.get(key);
            if (oldBean != null) {
                // Example: old share 0.30 and new share 0.50 under one key give a change of 0.20;
                // the new bean is the one kept, so its names and pictures are shown.
                newBean.setUpdateProportion(newBean.getProportion() - oldBean.getProportion());
                res.add(newBean);
                // Matched keys leave both maps, so the two loops below see only displays that were
                // removed or added.
                oldMap.remove(key);
                newMap.remove(key);
            }
        }


        if (oldMap.size() > 0) {
            for (Map.Entry<String, StatisticalBean> entry : oldMap.entrySet()) {
                StatisticalBean oldBean = entry.getValue();
                // A display only in the old list, say with share 0.40, comes out with share 0 and
                // change -0.40.
                oldBean.setUpdateProportion(-oldBean.getProportion());
                oldBean.setProportion(0);
                res.add(oldBean);
            }
        }

        if (newMap.size() > 0) {
            for (Map.Entry<String, StatisticalBean> entry : newMap.entrySet()) {
                StatisticalBean newBean = entry.getValue();
                newBean.setUpdateProportion(newBean.getProportion());
                res.add(newBean);
            }
        }




        // Rows so far follow HashMap order in three groups; sorting gives the final display-first
        // order.
        sortList(res);


        return res;
    }

    /**
     * Builds one row per key and returns an empty map for a null or empty list. A shelf with no
     * details gets a two-part key with no trailing comma, so it never merges with a shelf whose
     * only detail is a blanked hole plate, keyed "ip,shelf,".
     */
    public Map<String, StatisticalBean> initShelfMap(List<ShelfInfoBean> shelfList) {
        //key = ipCode,shelfCode,displayCode
        Map<String, StatisticalBean> shelfMap = new HashMap<>();

        if (!ListUtils.isEmptyList(shelfList)) {
            for (ShelfInfoBean bean1 : shelfList) {
                StringBuilder keySb = new StringBuilder();
                // Null or empty codes become empty strings, so they still form a key rather than
                // the text null.
                String ipCode = StringUtils.isEmpty(bean1.getIpCode()) ? "" : bean1.getIpCode();
                String shelfCode =StringUtils.isEmpty(bean1.getShelfCode()) ? "" : bean1.getShelfCode();
                keySb.append(ipCode);
                keySb.append(",");
                keySb.append(shelfCode);

                List<DisplayCategoryBean> displayCategoryBeans = bean1.getDisplayDetailList();
                if (!ListUtils.isEmptyList(displayCategoryBeans)) {
                    for (DisplayCategoryBean bean : displayCategoryBeans) {
                        String displayCode=StringUtils.isEmpty(bean.getDisplayCode()) ? "" : bean.getDisplayCode();
                        String displayKey = keySb.toString() + "," +displayCode;
                        // With several details, zero-quantity hole plates are left out; when a
                        // hole plate is the only detail it is kept under an empty display code so
                        // the shelf still gets a row.
                        if (displayCategoryBeans.size() > 1) {
                            if (isHoldPlate(bean)) {
                                continue;
                            }
                        } else {
                            if (isHoldPlate(bean)) {
                                displayCode = "";
                                displayKey = keySb.toString() + ",";
                            }
                        }

                        StatisticalBean targetBean = shelfMap.get(displayKey);
                        if (targetBean != null) {
                            //1.key相同，累加占比
                            double proportion = targetBean.getProportion() + bean.getProportion();
                            // Equal keys add their shares and round half up to two decimals, e.g.
                            // 0.125 + 0.25 = 0.375 becomes 0.38.
                            targetBean.setProportion(new BigDecimal(proportion).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

                            //2.添加所有key相同圖片，集合
                            if (!StringUtils.isEmpty(bean1.getDisplayPicUrl())) {
                                // Only later duplicates append here; the first record's picture
                                // was added when its row was built in getTransStatBean.
                                targetBean.getPicUrlList().add(bean1.getDisplayPicUrl());
                            }

                        } else {
                            StatisticalBean statisticalBean = getTransStatBean(bean1);
                            // A hole-plate row carries only shelf and IP fields; its display code,
                            // name and share keep StatisticalBean's defaults.
                            if (!isHoldPlate(bean)) {
                                statisticalBean.setDisplayCode(displayCode);
                                statisticalBean.setDisplayName(bean.getDisplayName());
                                statisticalBean.setProportion(bean.getProportion());
                            }
                            shelfMap.put(displayKey, statisticalBean);
                        }
                    }
                } else {
                    // Shelves without details produce a row only when their type is non-zero.
                    if (bean1.getType() != 0) {
                        shelfMap.put(keySb.toString(), getTransStatBean(bean1));
                    }
                }

            }
        }

        return shelfMap;
    }


    /**
     * Sorts the given list in place by the strings from getKey, so codes compare character by
     * character, e.g. "10" before "9".
     */
    public void sortList(List<StatisticalBean> statisticalList) {
        Collections.sort(statisticalList, new Comparator<StatisticalBean>() {
            @Override
            public int compare(StatisticalBean o1, StatisticalBean o2) {
                String key1 = getKey(o1);
                String key2 = getKey(o2);
                if (key1.compareTo(key2) == 0) {
                    return 0;
                } else if (key1.compareTo(key2) > 0) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Creates a row with shelf-level data only: normalized IP and shelf codes, their names as
     * given, a new picture list and the shelf's picture URL when non-empty.
     */
    private StatisticalBean getTransStatBean(ShelfInfoBean shelfInfoBean) {
        String ipCode =StringUtils.isEmpty(shelfInfoBean.getIpCode()) ? "" : shelfInfoBean.getIpCode();
        String shelfCode =StringUtils.isEmpty(shelfInfoBean.getShelfCode()) ? "" : shelfInfoBean.getShelfCode();

        StatisticalBean statisticalBean = new StatisticalBean();

        statisticalBean.setPicUrlList(new ArrayList<>());
        statisticalBean.setIpCode(ipCode);
        statisticalBean.setIpName(shelfInfoBean.getIpName());
        statisticalBean.setShelfCode(shelfCode);
        statisticalBean.setShelfName(shelfInfoBean.getShelfName());
        if (!StringUtils.isEmpty(shelfInfoBean.getDisplayPicUrl())) {
            statisticalBean.getPicUrlList().add(shelfInfoBean.getDisplayPicUrl());
        }
        return statisticalBean;
    }

    /**
     * Orders key parts display, shelf, IP, so display code decides first; empty parts become "1".
     * Example: display "B", shelf "S1", empty IP gives "B,S1,1".
     */
    private String getKey(StatisticalBean o) {
        StringBuilder key = new StringBuilder();
       String ipCode = StringUtils.isEmpty(o.getIpCode()) ? "1" : o.getIpCode();
        String shelfCode =StringUtils.isEmpty(o.getShelfCode()) ? "1" : o.getShelfCode();
        String displayCode=StringUtils.isEmpty(o.getDisplayCode()) ? "1" : o.getDisplayCode();
        key.append(displayCode);
        key.append(",");
        key.append(shelfCode);
        key.append(",");
        key.append(ipCode);

        return key.toString();
    }

    /**
     * A detail is a hole plate only when its special mark matches either hole-plate code and its
     * quantity is zero; a hole plate with stock counts as an ordinary display.
     */
    private boolean isHoldPlate(DisplayCategoryBean bean) {
        return (SpecialScenesEnum.HOLE_PLATE_1.getCode() == bean.specialMark || SpecialScenesEnum.HOLE_PLATE_2.getCode() == bean.specialMark) && bean.getQuantity() == 0;
    }

    /**
     * Keeps the caller's list object, so later changes on either side are shared.
     */
    public void setStatisticalList(List<StatisticalBean> statisticalList) {

        this.statisticalList = statisticalList;
    }
    public List<StatisticalBean> getStatisticalList() {
        // Rows whose shelf code is "A01" are removed from the stored list itself, not from a copy,
        // so the removal persists after this call. A null shelf code throws here. A list not yet
        // set (tab opened before the detail loads) is an empty one.
        if (statisticalList == null) statisticalList = new ArrayList<>();
        // Matches are collected first and removed after the loop, since removing inside the
        // for-each would throw ConcurrentModificationException.
        List<StatisticalBean> removeList=new ArrayList<>();
        for (StatisticalBean bean:statisticalList){
            if (bean.getShelfCode().equals("A01")){
             removeList.add(bean);
            }
        }
        statisticalList.removeAll(removeList);

        return statisticalList;
    }


    public ShelfDisplayBean getShelfDisplaySource() {
        return shelfDisplaySource;
    }


}
