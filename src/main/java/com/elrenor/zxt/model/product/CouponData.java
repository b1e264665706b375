/*
 * One page of the user's vouchers; the nested CouponItem is a different type from home.CouponItem,
 * with status but no ticketId, amount or ticketExist.
 */
package com.elrenor.zxt.model.product;

import java.util.List;

/**
 * 个人抵用券列表
 */
public class CouponData {
    public String page;// 当前页
    public String total;// 总页数
    public List<CouponItem> dataList;

    public static class CouponItem {
        public String end;
        public String man;// 满多少可用
        public String quan;// 抵用券大小
        public String shopName;
        public String start;
        public String status;
    }
}
