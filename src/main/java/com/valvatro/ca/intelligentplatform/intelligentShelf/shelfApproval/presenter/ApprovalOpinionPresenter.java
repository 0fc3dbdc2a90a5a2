/*
 * Holds the approval log list for the opinion page and makes no network calls; the page sets the
 * list and reads it back with no transformation.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;

import java.util.List;

/**
 * 审批意见：保存审批日志列表
 */
public class ApprovalOpinionPresenter extends SPBasePresenter {
    /**
     * Null until setApprovalList is called.
     */
    private List<ApprovalLogListBean> approvalList;

    public List<ApprovalLogListBean> getApprovalList() {
        return approvalList;
    }

    public void setApprovalList(List<ApprovalLogListBean> approvalList) {
        this.approvalList = approvalList;
    }
}
