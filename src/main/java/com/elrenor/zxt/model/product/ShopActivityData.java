/*
 * Detail of one activity product, combining shop info, prices and coordinates with four nested
 * lists for package contents, remarks, rules and user comments, plus an embedded
 * OtherActivityData. Every scalar value is a string, including the collected and isFirstOrder
 * flags.
 */
package com.elrenor.zxt.model.product;

import java.util.List;

/**
 * 商品详细页
 */
public class ShopActivityData {

    public String address;
    public String business_hour;
    public String collected;
    public String description;
    public String phone;
    public String originPrice;
    public String presentPrice;
    public String saleNum;
    public String shopId;
    public String shopName;
    public String title;
    public String image;
    public String lang;
    public String lat;
    /**
     * imageTotal is a count kept as a string, separate from the single image field.
     */
    public String imageTotal;
    public OtherActivityData otherActivity;
    public List<ActivityDetailData> taocanList;
    public List<Remark> remarkList;
    public List<Rule> ruleList;
    public List<UserRemarkItem> commentVOs;
    public String timeRange;
    public String timeValidDesc; //商品有效期描述
    public String firstPrice;//活动首单立减
    public String isFirstOrder;//是否享受首单立减

    public static class ActivityItem {
        public String commodity;
        public String amount;
        public String price;
    }

    /**
     * One package group: a title over a list of ActivityItem rows, each with commodity, amount and
     * price as strings.
     */
    public static class ActivityDetailData {
        public String title;
        public List<ActivityItem> contentList;
    }

    public static class Remark {
        public String remark;
    }

    public static class Rule {
        public String rule;
    }
}
