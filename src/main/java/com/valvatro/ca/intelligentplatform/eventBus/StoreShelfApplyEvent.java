/*
 * A single-field message; leaving expectTab at -1 asks only for a refresh.
 */
package com.valvatro.ca.intelligentplatform.eventBus;

/**
 * 门店陈列申请事件：expectTab > -1 时切换到该页，否则刷新
 */
public class StoreShelfApplyEvent {
    public int expectTab = -1;
}
