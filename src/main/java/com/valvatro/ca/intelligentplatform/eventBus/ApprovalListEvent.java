/*
 * Carries one approval status code; it stays 0 unless the sender sets another.
 */
package com.valvatro.ca.intelligentplatform.eventBus;

/**
 * 审批状态变化事件
 */
public class ApprovalListEvent {
    public int status = 0;
}
