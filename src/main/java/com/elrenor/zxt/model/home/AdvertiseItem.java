/*
 * One ad entry; the constructor sets only image and leaves url and title null.
 */
package com.elrenor.zxt.model.home;

public class AdvertiseItem {

    public AdvertiseItem(String image) {
        this.image = image;
    }
    public String image;
    public String url;
    public String title;
}
