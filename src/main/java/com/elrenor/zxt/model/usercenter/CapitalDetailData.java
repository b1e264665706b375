/*
 * One page of account flow entries, with total and page kept as strings; each entry holds an
 * amount, a state and a date.
 */
package com.elrenor.zxt.model.usercenter;

import java.util.List;

public class CapitalDetailData {
    public String total;
    public String page;
    public List<CapitalDetailItem> dataList;

    public static class CapitalDetailItem {
        public String amount;       // 流水金额
        public String state;        // 流水状态
        public String date;         // 流水时间
    }
}
