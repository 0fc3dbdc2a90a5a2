/*
 * Serializable detail of one feedback record: three lists of small-category entries, a maximum
 * count for each list, an id, a title and an int action type. Every field has a getter, but
 * unNeedFutureMaxCount has no setter, and the inner ListBean has getters only.
 */
package com.valvatro.ca.intelligentplatform.subclass.bean;

import java.io.Serializable;
import java.util.List;

public class SubclassFeedbackDetailListBean implements Serializable {

    private List<ListBean> scNeedList;
    /**
     * The int counts default to 0 when unset, and nothing here checks them against the sizes of
     * the lists.
     */
    private int needMaxCount;
    private int unNeedFutureMaxCount;
    private int unNeedMaxCount;
    private String scFeedbackId;
    private List<ListBean> scUnNeedList;
    private List<ListBean> scUnNeedFutureList;
    private String title;
    private int actionType;

    public int getNeedMaxCount() {
        return needMaxCount;
    }

    public int getUnNeedMaxCount() {
        return unNeedMaxCount;
    }

    public int getUnNeedFutureMaxCount() {
        return unNeedFutureMaxCount;
    }

    public String getScFeedbackId() {
        return scFeedbackId;
    }

    public void setScFeedbackId(String scFeedbackId) {
        this.scFeedbackId = scFeedbackId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNeedMaxCount(int needMaxCount) {
        this.needMaxCount = needMaxCount;
    }

    public void setUnNeedMaxCount(int unNeedMaxCount) {
        this.unNeedMaxCount = unNeedMaxCount;
    }

    public String getTitle() {
        return title;
    }

    public List<ListBean> getScNeedList() {
        return scNeedList;
    }

    public void setScNeedList(List<ListBean> scNeedList) {
        this.scNeedList = scNeedList;
    }

    public List<ListBean> getScUnNeedList() {
        return scUnNeedList;
    }

    public void setScUnNeedList(List<ListBean> scUnNeedList) {
        this.scUnNeedList = scUnNeedList;
    }

    public List<ListBean> getScUnNeedFutureList() {
        return scUnNeedFutureList;
    }

    public void setScUnNeedFutureList(List<ListBean> scUnNeedFutureList) {
        this.scUnNeedFutureList = scUnNeedFutureList;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Nothing in this class assigns ListBean's fields, so each one stays null unless it is written
     * from outside the class.
     */
    public static class ListBean implements Serializable {
        private String smallCategoryCode;
        private String smallCategoryName;
        /**
         * The quantities are held as Strings, so any arithmetic needs parsing by the caller, which
         * fails on null, empty or non-numeric text.
         */
        private String calibrationPcs;
        private String calibrationSku;
        private String distributionQuantity;

        public String getCalibrationPcs() {
            return calibrationPcs;
        }

        public String getCalibrationSku() {
            return calibrationSku;
        }


        public String getDistributionQuantity() {
            return distributionQuantity;
        }


        public String getSmallCategoryCode() {
            return smallCategoryCode;
        }


        public String getSmallCategoryName() {
            return smallCategoryName;
        }

    }
}
