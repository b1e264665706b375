/*
 * One suggested item; every field is a string, including prices, sales count and the lang and lat
 * coordinates, so numeric use needs parsing.
 */
package com.elrenor.zxt.model.home;

public class HomeGuessLikeItem {
    public String pid;
    public String title;
    public String description;
    public String image;
    public String lang;// 经度
    public String lat;// 纬度
    public String originPrice;
    public String presentPrice;
    public String saleNum;
}
