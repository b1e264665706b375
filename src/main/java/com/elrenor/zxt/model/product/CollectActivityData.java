/*
 * Single status string that gives the collect state, kept as text.
 */
package com.elrenor.zxt.model.product;

/**
 * 活动收藏
 */
public class CollectActivityData {
    public String status;// 收藏状态
}
