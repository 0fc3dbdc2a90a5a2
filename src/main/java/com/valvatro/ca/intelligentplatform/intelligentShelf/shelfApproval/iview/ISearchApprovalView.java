/*
 * Declares the two callbacks that report store search and approval lookup results.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.iview;

/**
 * 按门店搜索审批
 */
public interface ISearchApprovalView {
    void queryStoreBySearchRes(boolean isSuccess);

    void queryApprovalByCode(boolean isSuccess);
}
