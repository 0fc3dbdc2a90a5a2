/*
 * Maps a numeric special mark to one of a fixed set of display scenes with a localized label, and
 * picks the scene for a list of selected display categories. The list lookup stores the matching
 * category on the enum constant itself. That value is shared by every holder of the constant and
 * stays until a later lookup overwrites it.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;

import java.util.List;

/**
 * 展示陈列的特殊场景，code对应DisplayCategoryBean.specialMark
 */
public enum SpecialScenesEnum {
    DEFAULT(0, R.string.scene_default),
    TRAVELLING_EMPTY_BOTTLE(1, R.string.scene_travelling_empty_bottle),
    SPWRITING_BRUSH(2, R.string.scene_writing_brush),
    EYEGLASSES(3, R.string.scene_eyeglasses),
    HOLE_PLATE_1(4, R.string.scene_hole_plate_1),
    HOLE_PLATE_2(5, R.string.scene_hole_plate_2);

    private final int code;
    private final int labelRes;
    /**
     * 当前场景对应的展示陈列
     */
    private DisplayCategoryBean specialDsBean;

    SpecialScenesEnum(int code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return StringUtils.getString(labelRes);
    }

    public DisplayCategoryBean getSpecialDsBean() {
        return specialDsBean;
    }

    public void setSpecialDsBean(DisplayCategoryBean specialDsBean) {
        this.specialDsBean = specialDsBean;
    }

    /**
     * 未知标记按DEFAULT处理
     */
    public static SpecialScenesEnum getEnum(int specialMark) {
        // Linear scan over all constants: mark 3 returns EYEGLASSES, while mark 9 matches nothing
        // and falls through to DEFAULT.
        for (SpecialScenesEnum scenesEnum : values()) {
            if (scenesEnum.code == specialMark) {
                return scenesEnum;
            }
        }
        return DEFAULT;
    }

    /**
     * 已选展示陈列中第一个特殊场景，并记录该陈列
     */
    public static SpecialScenesEnum getEnum(List<DisplayCategoryBean> displayCategoryList) {
        if (displayCategoryList != null) {
            for (DisplayCategoryBean bean : displayCategoryList) {
                SpecialScenesEnum scenesEnum = getEnum(bean.specialMark);
                // Categories whose mark is 0 or unknown resolve to DEFAULT and are skipped, so the
                // first special one wins. DEFAULT never gets a bean set here.
                if (scenesEnum != DEFAULT) {
                    scenesEnum.setSpecialDsBean(bean);
                    return scenesEnum;
                }
            }
        }
        return DEFAULT;
    }
}
