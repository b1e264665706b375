/*
 * Holds the link, title, description and image address for one share, all set together by the
 * constructor.
 */
package com.elrenor.zxt.model;

public class ShareModel {
    public String url;
    public String title;
    public String desc;
    public String imgUrl;

    /**
     * No arguments are checked, so nulls are stored as given.
     */
    public ShareModel(String url, String title, String desc, String imgUrl) {
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
    }
}
