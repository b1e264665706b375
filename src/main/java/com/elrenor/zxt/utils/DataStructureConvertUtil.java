/*
 * Flattens the rule and remark lists of ShopActivityData into plain text lists, with both methods
 * following one pattern: a null input list gives null, an empty list gives an empty list, and null
 * elements are dropped while order is kept.
 */
package com.elrenor.zxt.utils;

import com.elrenor.zxt.model.product.ShopActivityData;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据结构转换工具类
 */
public class DataStructureConvertUtil {

    /**
     * 将活动规则列表转换为规则文本列表, 跳过空元素
     * @param ruleList
     * @return ruleList为null时返回null
     */
    public static List<String> convertRuleToString(List<ShopActivityData.Rule> ruleList) {
        List<String> stringList = null;
        if (ruleList == null) {
            stringList = null;
        } else {
            // A new list is built on each call, so changing the result leaves the input list
            // untouched.
            stringList = new ArrayList<>();
            for (ShopActivityData.Rule rule : ruleList) {
                if (rule != null) {
                    // Only the element is checked for null, so a non-null rule whose text is null
                    // still adds a null entry to the result.
                    stringList.add(rule.rule);
                }
            }
        }
        return stringList;
    }

    /**
     * 将活动备注列表转换为备注文本列表, 跳过空元素
     * @param remarkList
     * @return remarkList为null时返回null
     */
    public static List<String> convertRemarkToString(List<ShopActivityData.Remark> remarkList) {
        List<String> stringList = null;
        if (remarkList == null) {
            stringList = null;
        } else {
            stringList = new ArrayList<>();
            for (ShopActivityData.Remark remark : remarkList) {
                if (remark != null) {
                    // The same rule holds here: a non-null remark with null text adds a null
                    // entry.
                    stringList.add(remark.remark);
                }
            }
        }
        return stringList;
    }
}
