package com.elrenor.zxt.model.usercenter;

/**
 * Fields overlap OrderItem, but the order number is named code here, not orderNum.
 */
public class OrderDetail {
    public String orderName;    // 商家或商品名称
    public String imageURL;     // 商家或商品图片
    public String shopId;       // 店铺id
    public String phone;        // 手机号
    public String time;         // 时间
    public String amount;       // 金额
    public String allPrice;     // 总价
    public String code;         // 订单编号
    public String commodityId;  // 商品id
}
