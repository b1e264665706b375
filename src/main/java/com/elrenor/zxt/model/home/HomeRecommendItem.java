/*
 * One recommended entry with id, title, image and two prices, all strings.
 */
package com.elrenor.zxt.model.home;

public class HomeRecommendItem {
    public String pid;
    public String title;
    public String image;
    public String originPrice;
    public String presentPrice;
}
