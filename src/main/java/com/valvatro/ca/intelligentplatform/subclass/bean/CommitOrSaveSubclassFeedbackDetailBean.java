/*
 * Serializable carrier for a saved or submitted feedback record: an id, an int action type, and
 * three lists of small-category entries, each entry holding only a code and a name. It performs no
 * checks, and any list that is never set stays null.
 */
package com.valvatro.ca.intelligentplatform.subclass.bean;

import java.io.Serializable;
import java.util.List;

public class CommitOrSaveSubclassFeedbackDetailBean implements Serializable {
    private String scFeedbackId;
    private List<DataBean> scNeedList;
    private List<DataBean> scUnNeedList;
    /**
     * This value is stored and returned exactly as given; this class does not define what the
     * values mean.
     */
    private int actionType;

    public List<DataBean> getScUnNeedFutureList() {
        return scUnNeedFutureList;
    }

    public void setScUnNeedFutureList(List<DataBean> scUnNeedFutureList) {
        this.scUnNeedFutureList = scUnNeedFutureList;
    }

    /**
     * Declared below its accessors, but it is an ordinary instance field that is serialized along
     * with the others.
     */
    private List<DataBean> scUnNeedFutureList;

    public String getScFeedbackId() {
        return scFeedbackId;
    }

    public void setScFeedbackId(String scFeedbackId) {
        this.scFeedbackId = scFeedbackId;
    }

    public List<DataBean> getScNeedList() {
        return scNeedList;
    }

    public void setScNeedList(List<DataBean> scNeedList) {
        this.scNeedList = scNeedList;
    }

    public List<DataBean> getScUnNeedList() {
        return scUnNeedList;
    }

    public void setScUnNeedList(List<DataBean> scUnNeedList) {
        this.scUnNeedList = scUnNeedList;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Static, so it can be created without an outer instance. It is Serializable so that Java
     * serialization of the outer bean also succeeds for its lists, provided the List
     * implementations themselves are serializable.
     */
    public static class DataBean implements Serializable {
        private String smallCategoryCode;
        private String smallCategoryName;

        public String getSmallCategoryCode() {
            return smallCategoryCode;
        }

        public String getSmallCategoryName() {
            return smallCategoryName;
        }

        public void setSmallCategoryCode(String smallCategoryCode) {
            this.smallCategoryCode = smallCategoryCode;
        }

        public void setSmallCategoryName(String smallCategoryName) {
            this.smallCategoryName = smallCategoryName;
        }
    }
}
