package com.elrenor.zxt.model.request;

/**
 * Request body for an activity booking; prices, counts and discount are plain strings, unchecked
 * here.
 */
public class ActivityBookInput {
    /**活动id*/
    public String activityId;
    /**购买数量*/
    public String buyNumber;
    /**总价*/
    public String allPrice;
    /**折扣*/
    public String cut;
    /**商户价*/
    public String merPrice;
    /**商铺id*/
    public String shopId;
    /**领券金额*/
    public String ticketAmount;
    /**优惠券id*/
    public String ticketId;
    /**预支付金额*/
    public String amount;
}
