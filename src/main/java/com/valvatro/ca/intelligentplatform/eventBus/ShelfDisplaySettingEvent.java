/*
 * A mutable EventBus message holding one ShelfDisplayBean; every subscriber receives the same bean
 * instance, so a change made by one subscriber is seen by the others.
 */
package com.valvatro.ca.intelligentplatform.eventBus;

import com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;

/**
 * 陈列信息设置事件
 */
public class ShelfDisplaySettingEvent {

    private ShelfDisplayBean shelfDisplayBean;

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    public void setShelfDisplayBean(ShelfDisplayBean shelfDisplayBean) {
        this.shelfDisplayBean = shelfDisplayBean;
    }
}
