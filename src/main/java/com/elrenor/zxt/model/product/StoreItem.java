/*
 * One shop in a store list with the same fields as MapItem, but its offer flags are named
 * ticketsExist and fullCutsExist where MapItem has quanExist and jianExist; Serializable along
 * with its coupon fields.
 */
package com.elrenor.zxt.model.product;

import java.io.Serializable;
import java.util.List;

public class StoreItem implements Serializable {

    public String shopId;
    public String shopName;
    public String image;
    public String ticketsExist;// 抵用券是否存在
    public String fullCutsExist;// 是否有满减
    public String tuanExist;// 团购是否存在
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
