/*
 * ShopDetailData.activityList holds these; the sales count here is named activitySaleNum, not
 * saleNum.
 */
package com.elrenor.zxt.model.product;

public class ShopActivityItem {

    // 商家详细页中的优惠活动

    public String activitySaleNum;
    public String firstPrice;
    public String image;
    public String originPrice;
    public String pid;
    public String presentPrice;
    public String title;
}
