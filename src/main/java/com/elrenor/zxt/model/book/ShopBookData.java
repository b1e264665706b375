/*
 * Single-field holder whose key is snake_case order_num, unlike ActivityBookData.orderNum.
 */
package com.elrenor.zxt.model.book;

/**
 * 单店预约返回的数据
 */
public class ShopBookData {
    public String order_num;// 预约账单编号
}
