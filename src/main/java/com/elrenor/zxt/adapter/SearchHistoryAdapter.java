package com.elrenor.zxt.adapter;

import android.content.Context;

import com.elrenor.zxt.R;

/**
 * Search history rows, newest first as the provider gives them.
 */
public class SearchHistoryAdapter extends TextListAdapter {

    /**
     * Each row shows one keyword in tv_keyword of the history row layout.
     */
    public SearchHistoryAdapter(Context context) {
        super(context, R.layout.list_item_search_history, R.id.tv_keyword);
    }
}
