/*
 * Callbacks for ShelfBuildPresenter: the save result echoing its isAutoQuietly flag, statistics
 * rows pulled when writing Excel, the written Excel path, and the loaded shelf type list.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;

import java.util.List;

public interface IShelfBuildView {
    void saveShelfDsRes(boolean success, boolean isAutoQuietly);

    List<StatisticalBean> getStatisticalList();

    void createShelfExcelRes(String path);

    void getShelfList(List<ShelfInfoBean> shelfInfoList);
}
