/*
 * One page of favorite shops, reusing OtherStoreData's store item type for each entry.
 */
package com.elrenor.zxt.model.usercenter;

import com.elrenor.zxt.model.product.OtherStoreData;

import java.util.List;

public class MyFavoriteShopData {
    public String total;
    public String page;
    public List<OtherStoreData.OtherStoreItem> dataList;
}
