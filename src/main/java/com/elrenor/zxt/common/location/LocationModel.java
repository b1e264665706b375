/*
 * Plain holder for one location result: coordinates plus address parts from country down to road,
 * and a point of interest. All fields are public and mutable. Listeners receive it only on
 * success. toString prints every field for logging, labelling latitude lat and longitude lang.
 */
package com.elrenor.zxt.common.location;

public class LocationModel {

    //纬度
    public double latitude;
    //经度
    public double longitude;

    //地址
    public String address;
    //国家
    public String country;
    //省
    public String province;
    //市
    public String city;
    //区
    public String district;
    //街道
    public String street;
    //路
    public String road;

    //兴趣点(商场、小区、公司等)
    public String poi;

    @Override
    public String toString() {
        return "LocationModel{" +
            "lat=" + latitude +
            ", lang=" + longitude +
            ", address='" + address + '\'' +
            ", country='" + country + '\'' +
            ", province='" + province + '\'' +
            ", city='" + city + '\'' +
            ", district='" + district + '\'' +
            ", street='" + street + '\'' +
            ", road='" + road + '\'' +
            ", poi='" + poi + '\'' +
            '}';
    }
}
