/*
 * One of the user's own reviews, naming the store and activity and carrying commodityId and
 * storeId.
 */
package com.elrenor.zxt.model.product;

public class MyRemarkItem {

    public String time;
    public String imgUrl;
    public String storeName;
    public String activityTitle;
    public String content;
    public String star;
    public String commodityId;

    public String storeId;
}
