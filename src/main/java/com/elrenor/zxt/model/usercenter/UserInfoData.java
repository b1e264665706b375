package com.elrenor.zxt.model.usercenter;

/**
 * Counts such as waitPay and ticketNum are strings; parse before numeric checks.
 */
public class UserInfoData {
    public String balance;      // 余额
    public String image;        // 头像
    public String nickname;     // 昵称
    public String ticketNum;    // 优惠券个数
    public String waitPay;      // 待付款
    public String waitUse;      // 待使用
    public String waitComment;  // 待评论
}
