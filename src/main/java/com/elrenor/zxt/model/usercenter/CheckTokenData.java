/*
 * Token check response carrying the token's expiry time as a string.
 */
package com.elrenor.zxt.model.usercenter;

public class CheckTokenData {
    /**到期时间*/
    public String overTime;
}
