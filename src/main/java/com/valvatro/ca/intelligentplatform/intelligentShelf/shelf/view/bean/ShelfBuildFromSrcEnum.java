package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view.bean;

/**
 * 货架平面图的来源：决定货架是否可拖动、单击时的操作
 */
public enum ShelfBuildFromSrcEnum {
    /** 编辑货架平面图 */
    DEFAULT,
    /** 类目校准，只读 */
    CLASSCALIBRATION,
    /** 店长查看审批中的展陈，只读 */
    SHOP_MANAGER_OVER_LOOK,
    /** 审批详情中查看，只读 */
    AREA_MANAGER_OVER_LOOK
}
