/*
 * Callbacks for the store shelf apply screen: a commit dialog fed stock comparison rows, the
 * display info load result, and a save result with toast text.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;

import java.util.List;

/**
 * 门店陈列申请
 */
public interface IStoreShelfApply {
    void showCommitDialog(List<StockCompareBean> shelfStatisticsList);

    void getShelfDisplayInfo(boolean isSuccess);

    void saveShelfDsRes(boolean isSuccess, String toastCon);
}
