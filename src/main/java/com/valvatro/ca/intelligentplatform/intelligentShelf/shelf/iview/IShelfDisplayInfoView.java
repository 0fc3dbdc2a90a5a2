/*
 * Callbacks for ShelfDisplayInfoPresenter. Position arguments echo the list index the request was
 * made for, chooseStoreResult gets 1 or 0, and getDisplayAdjustRule gets null on failure.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.ca.intelligentplatform.bean.response.DisplayAdjustRule;

/**
 * 展陈流程列表
 */
public interface IShelfDisplayInfoView {
    void getShelfDisplayListRes(boolean successSituation);

    void relaunchShelfDisplay(String displayId);

    void deleteShelfInfo(boolean successSituation, int position);

    void revokeApprovalProcess(boolean successSituation, int position);

    void checkApprovalHasFinished(boolean hasFinishProcess, boolean isSuperAdmin);

    void getDisplayAdjustRule(DisplayAdjustRule displayAdjustRule);

    void chooseStoreResult(int result);
}
