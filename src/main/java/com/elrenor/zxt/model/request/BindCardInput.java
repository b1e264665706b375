package com.elrenor.zxt.model.request;

/**
 * Bank card binding request; every field, including the certificate type, is a plain string.
 */
public class BindCardInput {
    /**银行账号*/
    public String cardId;
    /**证件类型*/
    public String certifId;
    /**证件号*/
    public String identifying;
    /**姓名*/
    public String name;
    /**手机号*/
    public String phone;
}
