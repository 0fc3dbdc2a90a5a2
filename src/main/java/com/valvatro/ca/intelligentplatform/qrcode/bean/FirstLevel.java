/*
 * Top tier of an expandable list: holds one RegionalDataBean.Value and SecondLevel children, and
 * reports item type 0 and level 0.
 */
package com.valvatro.ca.intelligentplatform.qrcode.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FirstLevel extends AbstractExpandableItem<SecondLevel> implements MultiItemEntity {

    public RegionalDataBean.Value data;


    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
