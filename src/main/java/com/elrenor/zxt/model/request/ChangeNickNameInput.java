/*
 * Request body carrying the new nickname for the user.
 */
package com.elrenor.zxt.model.request;

public class ChangeNickNameInput {
    /**昵称*/
    public String nickName;
}
