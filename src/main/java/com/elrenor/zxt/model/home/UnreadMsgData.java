/*
 * Single flag isNew, kept as a string rather than a boolean.
 */
package com.elrenor.zxt.model.home;

/**
 * 消息未读
 */
public class UnreadMsgData {
    public String isNew;// 是否有新消息
}
