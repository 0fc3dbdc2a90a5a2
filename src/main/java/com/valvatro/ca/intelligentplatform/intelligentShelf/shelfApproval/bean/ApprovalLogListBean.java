/*
 * Holds one entry of a shelf approval's log for data binding: who received it, who handled it and
 * when, the message and comment left, its approval status and a delete flag, all keyed by logId
 * and shelfDisplayId. Every getter is marked @Bindable, but no setter calls notifyPropertyChanged.
 * A view bound to an instance therefore shows new values only when the binding is re-run as a
 * whole, not when a single setter is called.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ApprovalLogListBean extends BaseObservable {
    private String createdDate;

    private String handleBy;

    private String handleDate;

    /**
     * Kept as a raw int. The class never checks its value, so any number the source supplies is
     * stored as it is.
     */
    private int isDelete;

    private String logId;

    private String message;

    private String receiveBy;

    private String shelfDisplayId;

    private String updatedDate;
    private String comment;
    /**
     * Raw int status. It stays 0 until setApprovalStatus is called, and the class gives no meaning
     * to any value.
     */
    private int approvalStatus;

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Bindable
    public String getCreatedDate() {
        return this.createdDate;
    }

    public void setHandleBy(String handleBy) {
        this.handleBy = handleBy;
    }

    @Bindable
    public String getHandleBy() {
        return this.handleBy;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    @Bindable
    public String getHandleDate() {
        return this.handleDate;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    @Bindable
    public int getIsDelete() {
        return this.isDelete;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    @Bindable
    public String getLogId() {
        return this.logId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Bindable
    public String getMessage() {
        return this.message;
    }

    public void setReceiveBy(String receiveBy) {
        this.receiveBy = receiveBy;
    }

    @Bindable
    public String getReceiveBy() {
        return this.receiveBy;
    }

    public void setShelfDisplayId(String shelfDisplayId) {
        this.shelfDisplayId = shelfDisplayId;
    }

    @Bindable
    public String getShelfDisplayId() {
        return this.shelfDisplayId;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Bindable
    public String getUpdatedDate() {
        return this.updatedDate;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Bindable
    public String getComment() {
        return this.comment;
    }

    @Bindable
    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }
}
