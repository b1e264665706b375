/*
 * Pairs a TicketDiItem list with exist, a flag kept as a string.
 */
package com.elrenor.zxt.model.book;

import java.util.List;

/**
 * 抵用券详情列表
 */
public class TicketDiData {
    public List<TicketDiItem> ticketList;
    public String exist;// 是否可以使用抵用券
}
