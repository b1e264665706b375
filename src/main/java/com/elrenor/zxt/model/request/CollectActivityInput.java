/*
 * Request body to favorite or unfavorite an activity; type is a string code.
 */
package com.elrenor.zxt.model.request;

public class CollectActivityInput {
    /**活动id*/
    public String activityId;
    /**0--收藏，1--取消收藏*/
    public String type;
}
