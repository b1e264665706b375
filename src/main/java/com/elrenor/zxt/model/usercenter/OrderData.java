/*
 * One page of orders, with total and page as strings.
 */
package com.elrenor.zxt.model.usercenter;

import java.util.List;

public class OrderData {
    public String total;
    public String page;
    public List<OrderItem> dataList;
}
