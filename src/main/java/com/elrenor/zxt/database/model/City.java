/*
 * Holds one city and its province id; equality and hashing use only city_id, so two City objects
 * with the same id but different names are equal in sets and maps.
 */
package com.elrenor.zxt.database.model;

/**
 * 城市
 */
public class City {
    public int city_id;// 城市编号
    public String city_name;// 城市名
    public int province_id;// 省编号
    public String pinyin;// 拼音

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a City.
        if (o == null || getClass() != o.getClass()) return false;
        City city = (City) o;
        return city_id == city.city_id;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals, which checks only city_id.
        return city_id;
    }

    @Override
    public String toString() {
        return "City{" +
                "city_id=" + city_id +
                ", city_name='" + city_name + '\'' +
                ", province_id=" + province_id +
                ", pinyin='" + pinyin + '\'' +
                '}';
    }
}
