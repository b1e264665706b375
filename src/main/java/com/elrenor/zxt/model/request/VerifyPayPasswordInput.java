/*
 * Request body carrying the pay password to check, in a field named passWord.
 */
package com.elrenor.zxt.model.request;

public class VerifyPayPasswordInput {
    public String passWord;
}
