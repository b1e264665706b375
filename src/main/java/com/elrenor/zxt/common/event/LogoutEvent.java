package com.elrenor.zxt.common.event;

/**
 * 接收登出事件
 *
 */

public class LogoutEvent {
}
