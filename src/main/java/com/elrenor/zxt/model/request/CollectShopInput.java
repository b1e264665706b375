/*
 * Request body to favorite or unfavorite a shop; type is a string code.
 */
package com.elrenor.zxt.model.request;

public class CollectShopInput {
    /**商铺id*/
    public String shopId;
    /**0--收藏，1--取消收藏*/
    public String type;
}
