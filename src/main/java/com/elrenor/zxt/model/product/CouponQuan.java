package com.elrenor.zxt.model.product;

/**
 * Not Serializable, yet MapItem and StoreItem keep it as a field, so serializing them with a
 * non-null quan fails.
 */
public class CouponQuan {
    public String amount;
    public String man;// 满多少
}
