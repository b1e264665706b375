/*
 * Holds one group-buy title; Serializable because MapItem and StoreItem hold lists of it.
 */
package com.elrenor.zxt.model.product;

import java.io.Serializable;

public class CouponTuan implements Serializable {
    public String title;
}
