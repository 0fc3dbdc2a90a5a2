package com.valvatro.ca.intelligentplatform.eventBus;

/**
 * 定时事件：TimeComponent 按周期发出（货架自动保存）
 */
public class CycleTimeEvent {
}
