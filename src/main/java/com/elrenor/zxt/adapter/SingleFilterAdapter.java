package com.elrenor.zxt.adapter;

import android.content.Context;

/**
 * Single-column filter (district or sort order) with a check mark on the selected row.
 */
public class SingleFilterAdapter extends FilterListAdapter<String> {

    public SingleFilterAdapter(Context context) {
        super(context, 0);
    }

    /**
     * Items are plain strings, so the shown name is the item itself.
     */
    @Override
    protected String getName(String item) {
        return item;
    }
}
