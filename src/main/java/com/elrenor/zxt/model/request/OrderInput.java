/*
 * Request body identifying one order by its order number.
 */
package com.elrenor.zxt.model.request;

public class OrderInput {
    /**订单编号*/
    public String orderNum;
}
