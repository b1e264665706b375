/*
 * Pay-password check result whose check value is a string, not a boolean.
 */
package com.elrenor.zxt.model.usercenter;

public class VerifyPayPasswordData {
    /**true是匹配，false不匹配*/
    public String check;
}
