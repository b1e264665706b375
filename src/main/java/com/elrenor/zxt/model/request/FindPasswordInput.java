/*
 * Request body resetting the login password with a mobile number and a verification code.
 */
package com.elrenor.zxt.model.request;

public class FindPasswordInput {
    /**手机号*/
    public String mobile;
    /**验证码*/
    public String identifying;
    /**新密码*/
    public String newPassword;
}
