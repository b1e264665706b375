package com.elrenor.zxt.model.usercenter;

/**
 * Every field is a string, including buyNumber, amount and orderStatus; parse before comparing or
 * summing.
 */
public class OrderItem {
    public String orderNum;         // 订单编号
    public String orderName;        // 购买对象名称
    public String shopId;           // 店铺id
    public String amount;           // 支付金额
    public String allPrice;         // 商品\综合总金额
    public String imageURL;         // 订单对象图片
    public String shoppingType;     // 商品\综合类型
    public String buyNumber;        // 商品数量
    public String time;             // 时间
    public String commodityId;      // 商品id
    public String orderStatus;      // 订单状态
}
