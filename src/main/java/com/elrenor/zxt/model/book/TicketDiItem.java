/*
 * One voucher, with its amounts and dates all kept as unparsed strings.
 */
package com.elrenor.zxt.model.book;

public class TicketDiItem {
    public String ticketId;
    public String quan;// 抵用券金额
    public String start;// 有效开始时间
    public String end;// 有效结束时间
    public String man;// 满多少可使用
}
