/*
 * Plain value holder for one approval search result row: store code and name, action date,
 * approval status, shelf display id and title. It is not observable, so a view showing it must be
 * refreshed by hand after any setter call.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean;

public class SearchApprovalBean {

    private String storeCode;
    private String storeName;
    private String actionDate;
    /**
     * A primitive int, so a row whose status was never set reads as 0 rather than as missing.
     */
    private int approvalStatus;
    private String shelfDisplayId;
    private String title;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getActionDate() {
        return actionDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
