/*
 * Wraps the AdvertiseItem entries that the carousel shows.
 */
package com.elrenor.zxt.model.home;

import java.util.List;

/**
 * 广告数据列表
 */
public class CarouselData {
    public List<AdvertiseItem> dataList;
}
