/*
 * Callbacks for a shelf-info setup screen: display data status with a message, results of the
 * shelf, display and shelf IP list loads, refreshed display categories, and whether proportions
 * are being edited.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;

import java.util.List;

public interface ISetShelfInfoView {
    void getDisplayData(int status, String msg);

    void getShelfList(boolean proportionStaus);

    void getDisplayList(boolean proportionStaus);

    void getShelfIpList(boolean proportionStatus);

    void refreshDisplayClass(List<DisplayCategoryBean> list);

    boolean isEditProportion();
}
