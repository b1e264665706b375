package com.elrenor.zxt.model.request;

/**
 * Carries the pay password together with amount and card, all as strings.
 */
public class WithdrawInput {
    /**金额*/
    public String amount;
    /**银行卡id*/
    public String cardId;
    /**银行*/
    public String cardBank;
    /**提现人姓名*/
    public String name;
    /**支付密码*/
    public String payPassword;
}
