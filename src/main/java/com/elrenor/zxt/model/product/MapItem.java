/*
 * One shop as placed on a map, with coordinates, rating and offers; Serializable, as are its
 * CouponQuan, CouponTuan and CouponJian fields, and each offer has a matching Exist flag kept as a
 * string.
 */
package com.elrenor.zxt.model.product;

import java.io.Serializable;
import java.util.List;

public class MapItem implements Serializable {
    public String shopId;
    public String shopName;
    public String image;
    public String tuanExist;// 团购是否存在
    public String jianExist;// 满减是否存在
    public String quanExist;// 抵用券是否存在
    public String star;
    public String saleNum;
    public String address;
    public String mark;
    public CouponQuan quan;
    public List<CouponTuan> tuan;
    public CouponJian jian;
    public String avgPrice;
    public String lang;
    public String lat;
}
