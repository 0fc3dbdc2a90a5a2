/*
 * Reads the shelf and its calibration date from the launching activity's intent extras on each
 * call and stores nothing. A missing extra yields null.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.presenter;

import android.app.Activity;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;

/**
 * 货架详情：货架信息、类目校准，数据来自页面参数
 */
public class ShelfDetailPagePresenter extends SPBasePresenter {

    public ShelfInfoBean getShelfInfo(Activity activity) {
        // The extra must have been put as a ShelfInfoBean, or the cast fails.
        return (ShelfInfoBean) activity.getIntent().getSerializableExtra("ShelfInfoBean");
    }

    public String getCalibrationDate(Activity activity) {
        return activity.getIntent().getStringExtra("CalibrationDate");
    }
}
