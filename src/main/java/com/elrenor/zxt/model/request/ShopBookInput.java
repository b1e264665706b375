package com.elrenor.zxt.model.request;

/**
 * Same money fields as ActivityBookInput, but without activity id, count or merchant price.
 */
public class ShopBookInput {
    /** 实际支付金额*/
    public String amount;
    /** 总金额*/
    public String allPrice;
    /**优惠券id*/
    public String ticketId;
    /**折扣*/
    public String cut;
    /**领券金额*/
    public String ticketAmount;
    /**商铺id*/
    public String shopId;
}
