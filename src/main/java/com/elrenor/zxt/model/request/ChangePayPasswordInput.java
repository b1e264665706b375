/*
 * Request body carrying the old and new pay passwords as strings.
 */
package com.elrenor.zxt.model.request;

public class ChangePayPasswordInput {
    /**旧支付密码*/
    public String oldPayPassWord;
    /**新修改后的支付密码*/
    public String newPayPassWord;
}
