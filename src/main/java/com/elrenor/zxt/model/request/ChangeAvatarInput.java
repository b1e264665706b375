/*
 * Request body carrying the new avatar image URL as a string.
 */
package com.elrenor.zxt.model.request;

public class ChangeAvatarInput {
    /**头像URL*/
    public String imgUrl;
}
