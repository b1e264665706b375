/*
 * Holds a list of hot search keywords and a tip string, with a toString that prints both for
 * logging.
 */
package com.elrenor.zxt.model.home;

import java.util.List;

/**
 * 查询--首页
 */
public class SearchResponseData {
    public List<String> hotKeyList;
    public String tip;

    @Override
    public String toString() {
        return "SearchResponseData{" +
                "hotKeyList=" + hotKeyList +
                ", tip='" + tip + '\'' +
                '}';
    }
}
