/*
 * Holds one big category with its list of display categories. It offers a copy whose list can be
 * swapped without touching the source object.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 大类，下挂展示陈列分类
 */
public class BigCategoryBean implements Serializable, Cloneable {
    private String bigCategoryName;
    private List<DisplayCategoryBean> displayCategoryList;

    public String getBigCategoryName() {
        return bigCategoryName;
    }

    public List<DisplayCategoryBean> getDisplayCategoryList() {
        return displayCategoryList;
    }

    public void setDisplayCategoryList(List<DisplayCategoryBean> displayCategoryList) {
        // Setting a new list on a copy made by cloneBean leaves the original's list reference as
        // it was.
        this.displayCategoryList = displayCategoryList;
    }

    /**
     * 浅拷贝：子列表仍是同一个，替换子列表不影响原对象
     */
    public BigCategoryBean cloneBean() {
        try {
            return (BigCategoryBean) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
