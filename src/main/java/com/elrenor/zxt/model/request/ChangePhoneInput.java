/*
 * Request body moving the account from the old phone to the new phone, with a verification code.
 */
package com.elrenor.zxt.model.request;

public class ChangePhoneInput {
    /**原手机号*/
    public String oldPhone;
    /**新手机号*/
    public String newPhone;
    /**验证码*/
    public String identifying;
}
