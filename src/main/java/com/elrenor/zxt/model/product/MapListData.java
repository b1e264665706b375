/*
 * One page of MapItem shops, with page and total as strings.
 */
package com.elrenor.zxt.model.product;

import java.util.List;

public class MapListData {

    public String page;// 当前页
    public String total;// 总页数
    public List<MapItem> dataList;

}
