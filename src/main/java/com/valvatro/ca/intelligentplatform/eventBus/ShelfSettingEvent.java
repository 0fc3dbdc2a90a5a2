/*
 * A mutable message describing one shelf change. It holds the status code, the shelf after the
 * change, optionally the shelf before it, and fragmentFloor and cropNum. Only the setters fill it,
 * so fields never set keep null or 0.
 */
package com.valvatro.ca.intelligentplatform.eventBus;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;

/**
 * 货架设置事件，status：0 新增 1 编辑 2 删除 3 裁切
 */
public class ShelfSettingEvent {

    /**
     * 0 is also the default, so an event whose status was never set reads as an add.
     */
    private int status;
    private ShelfInfoBean shelfInfoBean;
    private ShelfInfoBean preShelfInfoBean;
    private int fragmentFloor;
    private int cropNum;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ShelfInfoBean getShelfInfoBean() {
        return shelfInfoBean;
    }

    public void setShelfInfoBean(ShelfInfoBean shelfInfoBean) {
        this.shelfInfoBean = shelfInfoBean;
    }

    public ShelfInfoBean getPreShelfInfoBean() {
        return preShelfInfoBean;
    }

    public void setPreShelfInfoBean(ShelfInfoBean preShelfInfoBean) {
        this.preShelfInfoBean = preShelfInfoBean;
    }

    public int getFragmentFloor() {
        return fragmentFloor;
    }

    public void setFragmentFloor(int fragmentFloor) {
        this.fragmentFloor = fragmentFloor;
    }

    public int getCropNum() {
        return cropNum;
    }

    public void setCropNum(int cropNum) {
        this.cropNum = cropNum;
    }
}
