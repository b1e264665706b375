/*
 * One coupon with its face value, threshold and dates as strings; Serializable, and ShopDetailData
 * reuses this type for its quan field.
 */
package com.elrenor.zxt.model.home;

import java.io.Serializable;

/**
 * 优惠券列表
 */
public class CouponItem implements Serializable{
    public String amount;// 优惠券面值
    public String end;
    public String man;// 满多少
    public String quan;// 满减大小
    public String shopName;
    public String start;
    public String ticketExist;// 是否可用
    public String ticketId;
}
