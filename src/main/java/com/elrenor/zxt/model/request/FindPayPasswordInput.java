/*
 * Request body resetting the pay password for a mobile number; it has no code field.
 */
package com.elrenor.zxt.model.request;

public class FindPayPasswordInput {
    /**手机号*/
    public String mobile;
    /**新支付密码*/
    public String newPassword;
}
