package com.elrenor.zxt.database.model;

/**
 * 省份
 */
public class Province {
    /**
     * province_id is the key that City.province_id refers to.
     */
    public int province_id;// 省编号
    public String province_name;// 省名
}
