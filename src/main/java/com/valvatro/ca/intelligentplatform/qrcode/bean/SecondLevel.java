/*
 * Middle tier of an expandable list: holds one RegionalDataBean.Value, expands to Value leaves,
 * and reports item type 1 and level 1.
 */
package com.valvatro.ca.intelligentplatform.qrcode.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SecondLevel extends AbstractExpandableItem<RegionalDataBean.Value> implements MultiItemEntity {

    public RegionalDataBean.Value data;


    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

}
