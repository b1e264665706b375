/*
 * Response of a pay request, carrying a single string field.
 */
package com.elrenor.zxt.model.usercenter;

public class PayData {
    // 支付类型为余额支付时，返回预付款交易号，支付类型为微信支付时，返回调起支付的参数
    public String prepay_Id;
}
