/*
 * Holds a spend threshold and a reduction as strings; Serializable so MapItem and StoreItem can
 * hold it.
 */
package com.elrenor.zxt.model.product;

import java.io.Serializable;

public class CouponJian implements Serializable {
    public String cut;// 减多少
    public String man;// 满多少
}
