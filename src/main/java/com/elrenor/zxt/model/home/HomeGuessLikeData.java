/*
 * One page of HomeGuessLikeItem results, with page and total kept as strings.
 */
package com.elrenor.zxt.model.home;

import java.util.List;

/**
 * 猜你喜欢
 */
public class HomeGuessLikeData {

    public String page;// 当前页
    public String total;// 总页数
    public List<HomeGuessLikeItem> dataList;
}
