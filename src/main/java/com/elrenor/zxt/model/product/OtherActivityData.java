/*
 * Lists more activities with a total count string; each nested OtherActivityItem has the fields of
 * HomeGuessLikeItem without lang and lat, and ShopActivityData embeds this as otherActivity.
 */
package com.elrenor.zxt.model.product;

import java.util.List;

public class OtherActivityData {

    public String total;
    public List<OtherActivityItem> dataList;

    public static class OtherActivityItem {
        public String pid;
        public String title;
        public String image;
        public String description;
        public String originPrice;
        public String saleNum;
        public String presentPrice;
    }

}
