/*
 * Response to an avatar change, holding the image URL as a string.
 */
package com.elrenor.zxt.model.usercenter;

public class AvatarData {
    /**图片url*/
    public String image;
}
