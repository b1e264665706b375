/*
 * One page of UserRemarkItem reviews, with page and total as strings.
 */
package com.elrenor.zxt.model.product;

import java.util.List;

public class ProductRemarkData {

    public String page;// 当前页
    public String total;// 总页数
    public List<UserRemarkItem> dataList;
}
