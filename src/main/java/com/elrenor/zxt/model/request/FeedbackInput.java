/*
 * Request body carrying feedback text plus contact details, both as strings.
 */
package com.elrenor.zxt.model.request;

public class FeedbackInput {
    /**意见内容*/
    public String content;
    /**联系方式*/
    public String contact;
}
