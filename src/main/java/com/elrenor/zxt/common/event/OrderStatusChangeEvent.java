package com.elrenor.zxt.common.event;

/**
 * 订单状态已更改
 *
 */

public class OrderStatusChangeEvent {
}
