/*
 * One page of rebate entries, with total and page as strings; each entry holds an amount, a name
 * and a date.
 */
package com.elrenor.zxt.model.usercenter;

import java.util.List;

public class RebateDetailData {
    public String total;
    public String page;
    public List<RebateDetailItem> dataList;

    public static class RebateDetailItem {
        public String amount;       // 流水金额
        public String name;         // 流水名称
        public String date;         // 流水时间
    }
}
