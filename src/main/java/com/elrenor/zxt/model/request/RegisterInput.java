/*
 * Registration body: phone, password, invite code and verification code, all as strings.
 */
package com.elrenor.zxt.model.request;

public class RegisterInput {
    /**用户手机号*/
    public String phone;
    /**密码*/
    public String password;
    /**邀请码*/
    public String inviteId;
    /**验证码*/
    public String code;
}
