/*
 * Serializable list of feedback summary entries. Each static DataBean carries one record's id,
 * title, store fields, dates, status codes and shelf display id, with a getter and setter for
 * every field. The outer list has a getter only, so it stays null unless it is filled from outside
 * the class. Dates are plain Strings and are never parsed, and the int status fields default to 0.
 */
package com.valvatro.ca.intelligentplatform.subclass.bean;

import java.io.Serializable;
import java.util.List;

public class SubclassFeedbackListBean implements Serializable {

    /**
     * With no setter, callers that iterate getList() must allow for null.
     */
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * Static and Serializable, so entries can be created without an outer instance and can be
     * serialized together with the list.
     */
    public static class DataBean implements Serializable {
        private String title;
        /**
         * approvalStatus, isDelete and editStatus are plain ints whose values are not defined
         * here; a missing value reads as 0.
         */
        private int approvalStatus;
        /**
         * All date fields are Strings with no format check, so any ordering done on them directly
         * is lexical, not chronological.
         */
        private String beginDate;
        private String createdDate;
        private String dateTitle;
        private String endDate;
        private String inDate;
        private int isDelete;
        /**
         * needList and unNeedList are single Strings here, unlike the List-typed fields of the
         * other feedback beans; any splitting or parsing is left to the caller.
         */
        private String needList;
        private String postDate;
        private String storeCode;
        private String storeTitle;
        private String unNeedList;
        private String updatedDate;
        private String scFeedbackId;
        private String storeName;//门店名称
        private String actionDate;//操作时间
        private int editStatus;
        /**
         * Stored and returned unchanged, like every other field of this bean.
         */
        private String shelfDisplayId;
        public void setActionDate(String actionDate) {
            this.actionDate = actionDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDateTitle(String dateTitle) {
            this.dateTitle = dateTitle;
        }


        public void setEditStatus(int editStatus) {
            this.editStatus = editStatus;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setInDate(String inDate) {
            this.inDate = inDate;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setNeedList(String needList) {
            this.needList = needList;
        }

        public void setPostDate(String postDate) {
            this.postDate = postDate;
        }


        public void setScFeedbackId(String scFeedbackId) {
            this.scFeedbackId = scFeedbackId;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public void setStoreTitle(String storeTitle) {
            this.storeTitle = storeTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnNeedList(String unNeedList) {
            this.unNeedList = unNeedList;
        }

        public void setUpdatedDate(String updatedDate) {
            this.updatedDate = updatedDate;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(int approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public String getShelfDisplayId() {
            return shelfDisplayId;
        }

        public void setShelfDisplayId(String shelfDisplayId) {
            this.shelfDisplayId = shelfDisplayId;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getDateTitle() {
            return dateTitle;
        }


        public String getEndDate() {
            return endDate;
        }

        public String getInDate() {
            return inDate;
        }


        /**
         * Returns the raw int rather than a boolean, so callers must compare it with specific
         * numbers.
         */
        public int getIsDelete() {
            return isDelete;
        }


        public String getNeedList() {
            return needList;
        }


        public String getPostDate() {
            return postDate;
        }


        public String getStoreCode() {
            return storeCode;
        }


        public String getStoreTitle() {
            return storeTitle;
        }


        public String getUnNeedList() {
            return unNeedList;
        }


        public String getUpdatedDate() {
            return updatedDate;
        }


        public String getScFeedbackId() {
            return scFeedbackId;
        }

        public String getTitle() {
            return title;
        }
        /**
         * Returns 0 when the field was never set, the same as for approvalStatus and isDelete.
         */
        public int getEditStatus() {
            return editStatus;
        }

        /**
         * Stored as given by setActionDate, with no parsing or validation.
         */
        public String getActionDate() {
            return actionDate;
        }
    }
}
