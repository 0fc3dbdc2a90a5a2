/*
 * Results from ClassCalibrationPresenter: detail load success, the approval check (hasRule is
 * false only on request failure), the adjust rule (null on failure), and the store choice as 1 or
 * 0.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.ca.intelligentplatform.bean.response.DisplayAdjustRule;

public interface IClassCalibrationView {
    void getClassCalibrationRes(boolean isSuccess);

    void checkApprovalHasFinished(boolean isSuccess, boolean hasRule);

    void getDisplayAdjustRule(DisplayAdjustRule adjustRule);

    void chooseStoreResult(int isSuccess);
}
