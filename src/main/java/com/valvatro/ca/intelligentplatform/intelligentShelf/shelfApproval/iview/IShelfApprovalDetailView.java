/*
 * Declares the callbacks for the approval detail page: detail loading, pass, reject, Excel address
 * lookup and image saving.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.iview;

/**
 * 展陈审批详情
 */
public interface IShelfApprovalDetailView {
    void getDetailRes(boolean isSuccess);

    void passApproval(boolean isSuccess);

    void noPassApproval(boolean isSuccess);

    void getExcelURLRes(boolean isSuccess);

    void saveImg2localRes(boolean isSuccess);
}
