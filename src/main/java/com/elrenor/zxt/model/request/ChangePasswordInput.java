/*
 * Request body carrying the old and new login passwords as strings.
 */
package com.elrenor.zxt.model.request;

public class ChangePasswordInput {
    /**旧密码*/
    public String oldPassword;
    /**新密码*/
    public String newPassword;
}
