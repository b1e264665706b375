/*
 * One page of withdrawal records; each record holds an amount, a state and a date, plus a
 * rejection reason in comments.
 */
package com.elrenor.zxt.model.usercenter;

import java.util.List;

public class WithDrawData {
    public String total;
    public String page;
    public List<WithdrawItem> dataList;

    public static class WithdrawItem {
        public String balance;      // 提现金额
        public String state;        // 提现状态
        public String date;         // 提现时间
        public String comments;     // 被拒绝的原因
    }
}
