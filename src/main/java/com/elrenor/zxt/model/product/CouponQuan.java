package com.elrenor.zxt.model.product;

import java.io.Serializable;

/**
 * Serializable so it can sit inside MapItem and StoreItem, which are Serializable.
 */
public class CouponQuan implements Serializable {
    public String amount;
    public String man;// 满多少
}
