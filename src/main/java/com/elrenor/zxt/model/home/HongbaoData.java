/*
 * One page of home.CouponItem entries, with page and total as strings.
 */
package com.elrenor.zxt.model.home;

import java.util.List;

/**
 * 优惠券列表
 */
public class HongbaoData {
    public String page;// 当前页
    public String total;// 总页数
    public List<CouponItem> dataList;
}
