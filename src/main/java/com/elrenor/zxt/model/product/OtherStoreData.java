/*
 * Holds shops in nearShopList, not in a dataList as the other list types do, together with a total
 * string; ShopDetailData embeds this as otherStore.
 */
package com.elrenor.zxt.model.product;

import java.util.List;

public class OtherStoreData {

    public String total;
    public List<OtherStoreItem> nearShopList;

    public static class OtherStoreItem {
        public String shopId;
        public String shopName;
        public String image;
        public String star;
        public String lang;
        public String lat;
        public String mark;
        public String saleNum;
        public String avgPrice;
    }
}
