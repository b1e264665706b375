/*
 * Pay request body: order number plus payment type and shopping type codes.
 */
package com.elrenor.zxt.model.request;

public class PayInput {
    /**订单号*/
    public String orderNum;
    /**支付方式*/
    public String payType;
    /**购物方式*/
    public String shoppingType;
}
