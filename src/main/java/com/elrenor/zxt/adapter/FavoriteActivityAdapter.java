package com.elrenor.zxt.adapter;

import android.content.Context;

import com.elrenor.zxt.R;

/**
 * Rows of the user's favourite activities, drawn like the shop activity rows: no distance, no tap.
 */
public class FavoriteActivityAdapter extends HomeProductListAdapter {

    public FavoriteActivityAdapter(Context context) {
        // Distance and tap are only wired if this layout has tv_distance.
        super(context, R.layout.list_item_shop_activity);
    }
}
