/*
 * Review body linking a star rating and text to a commodity, an order and a shop; every value,
 * including the star rating, is a string.
 */
package com.elrenor.zxt.model.request;

public class SubmitRemarkInput {
    /**商品id*/
    public String commodityId;
    /**星级评分*/
    public String star;
    /**评价内容*/
    public String content;
    /**订单id*/
    public String orderId;
    /**商铺id*/
    public String shopId;
}
