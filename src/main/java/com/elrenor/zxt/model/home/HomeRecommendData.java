/*
 * Wraps a list of HomeRecommendItem entries and has no paging fields.
 */
package com.elrenor.zxt.model.home;

import java.util.List;

/**
 * 首页--推荐
 */
public class HomeRecommendData {

    public List<HomeRecommendItem> dataList;
}
