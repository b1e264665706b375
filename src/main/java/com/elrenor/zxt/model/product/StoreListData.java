/*
 * One page of StoreItem shops, with page and total as strings.
 */
package com.elrenor.zxt.model.product;

import java.util.List;

/**
 * 商家列表
 */
public class StoreListData {

    public String page;// 当前页
    public String total;// 总页数
    public List<StoreItem> dataList;
}
