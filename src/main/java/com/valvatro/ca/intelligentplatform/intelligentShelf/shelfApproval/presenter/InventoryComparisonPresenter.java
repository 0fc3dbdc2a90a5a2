package com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import com.valvatro.ca.intelligentplatform.base.SPBasePresenter;

/**
 * 陈列对比：数据由页面直接传给列表
 */
public class InventoryComparisonPresenter extends SPBasePresenter {
}
