/*
 * Response bean that pairs a list of shelves with a list of display categories. It has plain
 * getters and setters and no defaults.
 */
package com.valvatro.ca.intelligentplatform.bean.response;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;

import java.util.List;

public class GetShelfDisplayCategoryListRes {
    /**
     * Null until set; nothing here creates an empty list, so callers must handle null as well as
     * empty.
     */
    private List<ShelfInfoBean> shelfList;

    private List<DisplayCategoryBean> displayCategoryList;

    public List<ShelfInfoBean> getShelfList() {
        return shelfList;
    }

    public void setShelfList(List<ShelfInfoBean> shelfList) {
        this.shelfList = shelfList;
    }

    public List<DisplayCategoryBean> getDisplayCategoryList() {
        return displayCategoryList;
    }

    public void setDisplayCategoryList(List<DisplayCategoryBean> displayCategoryList) {
        this.displayCategoryList = displayCategoryList;
    }
}
