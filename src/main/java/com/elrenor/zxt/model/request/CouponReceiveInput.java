/*
 * Request body naming the coupon to receive by its ticket id.
 */
package com.elrenor.zxt.model.request;

public class CouponReceiveInput {
    public String ticketId;
}
