package com.valvatro.ca.intelligentplatform.eventBus;

/**
 * 登录失效事件：token 过期时发出，收到后取消请求
 */
public class LoginStatusEvent {
}
