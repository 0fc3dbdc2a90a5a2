/*
 * Maps a shelf-type code to a display name and two drawables, one for the normal state and one for
 * highlight. Every code string equals its constant's name. All constants share the same highlight
 * drawable, and the normal drawable is one of three shapes.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean;

import com.valvatro.ca.intelligentplatform.R;

/**
 * 货架类型编码与面板上的底色
 */
public enum ShelfColorEnum {
    DEFAULT("DEFAULT", "货架", R.drawable.shape_shelf_default, R.drawable.shape_shelf_highlight),
    SIDE_SHELF("SIDE_SHELF", "边片货架", R.drawable.shape_shelf_side, R.drawable.shape_shelf_highlight),
    CASHIER("CASHIER", "收银台", R.drawable.shape_shelf_cashier, R.drawable.shape_shelf_highlight),
    CENTRAL_ISLAND_SHELF("CENTRAL_ISLAND_SHELF", "中岛货架", R.drawable.shape_shelf_default, R.drawable.shape_shelf_highlight),
    END_FRAME("END_FRAME", "端架", R.drawable.shape_shelf_side, R.drawable.shape_shelf_highlight),
    SPACE_BOX_SHELF("SPACE_BOX_SHELF", "太空箱", R.drawable.shape_shelf_cashier, R.drawable.shape_shelf_highlight),
    OTHER_DISPLAY_SECEN("OTHER_DISPLAY_SECEN", "其他陈列场景", R.drawable.shape_shelf_default, R.drawable.shape_shelf_highlight),
    ARROW("ARROW", "箭头", R.drawable.shape_shelf_default, R.drawable.shape_shelf_highlight);

    public String shelfCode;
    public String shelfName;
    public int normalDrawable;
    public int highLightDrawable;

    ShelfColorEnum(String shelfCode, String shelfName, int normalDrawable, int highLightDrawable) {
        this.shelfCode = shelfCode;
        this.shelfName = shelfName;
        this.normalDrawable = normalDrawable;
        this.highLightDrawable = highLightDrawable;
    }

    /**
     * 未知编码按DEFAULT处理
     */
    public static ShelfColorEnum getShelfColorEnum(String shelfCode) {
        // The constant's code is compared against the argument, so a null argument matches nothing
        // and also falls back to DEFAULT. For example, "END_FRAME" returns END_FRAME with the
        // side-shelf shape, while "end_frame" returns DEFAULT because equals is case-sensitive.
        for (ShelfColorEnum colorEnum : values()) {
            if (colorEnum.shelfCode.equals(shelfCode)) {
                return colorEnum;
            }
        }
        return DEFAULT;
    }
}
