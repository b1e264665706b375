/*
 * Single-field holder whose key is camelCase orderNum, unlike ShopBookData.order_num.
 */
package com.elrenor.zxt.model.book;

/**
 * 活动预约返回的数据
 */
public class ActivityBookData {
    public String orderNum;
}
