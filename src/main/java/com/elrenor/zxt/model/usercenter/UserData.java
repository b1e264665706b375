/*
 * Login result carrying the token, profile fields, balance, bank card count and pay-password flag,
 * all as strings, plus a list of string receipts.
 */
package com.elrenor.zxt.model.usercenter;

import java.util.List;

public class UserData {
    public String token;            // 登录令牌
    public String image;            // 用户头像
    public String phone;            // 用户手机号
    public String nickname;         // 用户名
    public String userId;           // 用户id
    public String balance;          // 余额
    public String bankCardNum;      // 银行卡张数
    public String birthday;         // 生日
    public String email;            // 邮箱
    public String inviteCode;
    public String existPayPW;       // 是否存在支付密码
    public List<String> receiptList;
}
