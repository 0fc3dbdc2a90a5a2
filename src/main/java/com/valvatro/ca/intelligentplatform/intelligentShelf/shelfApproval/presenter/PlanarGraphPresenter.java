/*
 * Keeps the display record for the floor plan and derives floor labels from its floor count. Index
 * i of floorList is floor i+1.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 平面图：展陈与楼层列表，第 i 项为 i+1 层
 */
public class PlanarGraphPresenter extends SPBasePresenter {
    private ShelfDisplayBean shelfDisplayBean;
    private List<String> floorList = new ArrayList<>();

    public void setShelfDisplayBean(ShelfDisplayBean shelfDisplayBean) {
        this.shelfDisplayBean = shelfDisplayBean;
        // A new list is built each time, so a list returned earlier by getFloorList keeps its old
        // labels. For a floor count of 3 the new list is "1F", "2F", "3F". For 0 or less it is
        // empty.
        floorList = new ArrayList<>();
        for (int i = 1; i <= shelfDisplayBean.getFloorNum(); i++) {
            floorList.add(i + "F");
        }
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    public List<String> getFloorList() {
        return floorList;
    }
}
