/*
 * Holds one district record, linked to City.city_id, with a sortby value and a toString for
 * logging.
 */
package com.elrenor.zxt.database.model;

/**
 * 镇区信息
 */
public class District {
    public int district_id;// 镇区编号
    public String pinyin;// 拼音
    public String district_name;// 镇区名字
    /**
     * sortby has no comment, and nothing shown here sorts by it.
     */
    public int sortby;
    public int city_id;// 市编号

    @Override
    public String toString() {
        return "District{" +
                "district_id=" + district_id +
                ", pinyin='" + pinyin + '\'' +
                ", district_name='" + district_name + '\'' +
                ", sortby=" + sortby +
                ", city_id=" + city_id +
                '}';
    }
}
