package com.elrenor.zxt.adapter;

import android.content.Context;

import com.elrenor.zxt.R;

/**
 * One text line per buying rule or note.
 */
public class BuyNoticeAdapter extends TextListAdapter {

    public BuyNoticeAdapter(Context context) {
        // Each row inflates list_item_buy_notice and shows its text in tv_notice.
        super(context, R.layout.list_item_buy_notice, R.id.tv_notice);
    }
}
