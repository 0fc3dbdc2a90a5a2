/*
 * Holds the page number, page size and store code for a feedback-list request. It has setters only
 * and no getters.
 */
package com.valvatro.ca.intelligentplatform.subclass.bean;

/**
 * 细类反馈列表请求参数
 */
public class SubclassFeedbackListReqBean {
    private int pageNum;
    private int pageSize;
    private String storeCode;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
