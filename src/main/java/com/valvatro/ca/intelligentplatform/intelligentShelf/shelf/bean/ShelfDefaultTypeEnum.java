/*
 * Maps an integer shelf default type to its constant and to a display string. The string is read
 * from resources each time getValue is called, not when the constant is created.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;

/**
 * 主力陈列货架类型：1 自有品牌，2 NOME，3 竞品
 */
public enum ShelfDefaultTypeEnum {
    TYPE_MINISO(1, R.string.shelf_type_miniso),
    TYPE_NOME(2, R.string.shelf_type_nome),
    TYPE_COMPETITION(3, R.string.shelf_type_competition);

    private final int type;
    private final int valueRes;

    ShelfDefaultTypeEnum(int type, int valueRes) {
        this.type = type;
        this.valueRes = valueRes;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        // The resource is looked up on every call, so the text follows the app's current
        // resources.
        return StringUtils.getString(valueRes);
    }

    /**
     * 未知或为空时返回null
     */
    public static ShelfDefaultTypeEnum getEnum(Integer type) {
        if (type == null) {
            return null;
        }
        for (ShelfDefaultTypeEnum typeEnum : values()) {
            // type is unboxed for this comparison only after the null check above. For example, 2
            // returns the second constant, and 4 falls through to null.
            if (typeEnum.type == type) {
                return typeEnum;
            }
        }
        return null;
    }
}
