/*
 * Describes one display category on a shelf: its share, its quantity with limits and step, whether
 * it is editable, whether it came from picture recognition, and its small categories. Values from
 * the server sit next to local-only flags such as distinguish and isSelectable. A copy from
 * cloneBean still shares the small-category list object, so an element changed inside that list
 * shows through both beans.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.ca.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 展示陈列分类
 */
public class DisplayCategoryBean implements Serializable, Cloneable {
    private String displayCode;
    private String displayName;
    //展示占比
    private double proportion;
    /**
     * Upper bound stored next to proportion. setProportion does not check it, so any double is
     * accepted.
     */
    private double maxProportion;
    //展示数量
    private int quantity;
    /**
     * The bounds and the step are stored as given. setQuantity accepts any int, so keeping
     * quantity between minQuantity and maxQuantity is left to callers.
     */
    private int maxQuantity;
    private int minQuantity;
    private int stepQuantity;
    //是否可编辑占比 1可编辑
    private int editProportion;
    //是否为识别结果（本地）
    private boolean distinguish;
    private List<SubclassFeedbackDetailListBean.ListBean> smallCategoryList;
    //特殊场景标识
    public int specialMark;
    //是否可选（本地）
    public boolean isSelectable = true;
    //1 已删除
    public int displayDeleted;

    public String getDisplayCode() {
        return displayCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public double getMaxProportion() {
        return maxProportion;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public int getStepQuantity() {
        return stepQuantity;
    }

    public int getEditProportion() {
        return editProportion;
    }

    public boolean isDistinguish() {
        return distinguish;
    }

    public void setDistinguish(boolean distinguish) {
        this.distinguish = distinguish;
    }

    public List<SubclassFeedbackDetailListBean.ListBean> getSmallCategoryList() {
        return smallCategoryList;
    }

    public void setSmallCategoryList(List<SubclassFeedbackDetailListBean.ListBean> smallCategoryList) {
        this.smallCategoryList = smallCategoryList;
    }

    /**
     * 浅拷贝：子列表仍是同一个，替换子列表不影响原对象
     */
    public DisplayCategoryBean cloneBean() {
        try {
            // Primitive fields and flags are copied by value, so calling setProportion or
            // setQuantity on the copy leaves the original unchanged.
            return (DisplayCategoryBean) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
