/*
 * One page of messages; each nested static MessageItem holds contact, message text and time as
 * strings.
 */
package com.elrenor.zxt.model.home;

import java.util.List;

/**
 * 消息列表
 */
public class MessageData {

    public String page;// 当前页
    public String total;// 总页数
    public List<MessageItem> dataList;

    public static class MessageItem {
        public String contact;
        public String message;
        public String time;
    }
}
