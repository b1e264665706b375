/*
 * One user review, used by ProductRemarkData, ShopActivityData.commentVOs and
 * ShopDetailData.commentList.
 */
package com.elrenor.zxt.model.product;

public class UserRemarkItem {
    public String star;
    public String nickName;
    public String portrait;
    public String content;
    public String time;
    public String tag;
    public String storeImage;
    public String pid;
}
