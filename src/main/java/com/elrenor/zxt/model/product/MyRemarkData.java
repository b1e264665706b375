/*
 * One page of MyRemarkItem entries, with page and total as strings.
 */
package com.elrenor.zxt.model.product;

import java.util.List;

/**
 * 个人中心 我的评论
 */
public class MyRemarkData {
    public String page;
    public String total;
    public List<MyRemarkItem> dataList;
}
