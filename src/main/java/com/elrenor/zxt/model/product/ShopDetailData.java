/*
 * Detail of one shop: contact details, rating and coordinates, a jian rule and a quan voucher with
 * their Exist flags, activity and comment lists, and an embedded OtherStoreData block.
 */
package com.elrenor.zxt.model.product;

import com.elrenor.zxt.model.home.CouponItem;

import java.util.List;

public class ShopDetailData {

    public String address;
    public String avgPrice;
    public String business_hour;
    public String favorite;// 是否收藏
    public String image;
    public String imageTotal;// 总图片数
    public String lang;
    public String lat;
    public String mark;
    public String phone;
    public String saleNum;
    public String shopId;
    public String shopName;
    public CouponJian jian;
    /**
     * quan uses home.CouponItem through the import above, not the CouponQuan type that MapItem and
     * StoreItem use.
     */
    public CouponItem quan;
    public String quanExist;// 是否有抵用券
    public String jianExist;// 是否有满减
    public List<ShopActivityItem> activityList;
    public List<UserRemarkItem> commentList;
    public OtherStoreData otherStore;
}
