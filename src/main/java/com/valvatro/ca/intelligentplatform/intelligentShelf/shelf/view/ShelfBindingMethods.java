/*
 * Maps the refreshData layout attribute on ApprovalFlowRecycleView to its refreshData method, so
 * data binding passes the bound value to that method. The class only holds the annotation.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.view;

import android.databinding.BindingMethod;
import android.databinding.BindingMethods;

/**
 * 数据绑定属性与方法的对应：activity_store_shelf_apply 中
 * app:refreshData="@{detailBean.approvalLogList}" 调用 ApprovalFlowRecycleView.refreshData
 */
@BindingMethods({
        @BindingMethod(type = ApprovalFlowRecycleView.class, attribute = "refreshData", method = "refreshData")
})
public class ShelfBindingMethods {
}
