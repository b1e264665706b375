/*
 * Request body for one page of orders filtered by order type.
 */
package com.elrenor.zxt.model.request;

public class QueryOrderInput {
    /**订单类型*/
    public String type;
    /**页数*/
    public String page;
}
