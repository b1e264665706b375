package com.elrenor.zxt.adapter;

import android.content.Context;

import com.elrenor.zxt.R;

/**
 * Rows of one text with a "more" arrow.
 */
public class TextAndMoreIndicatorAdapter extends TextListAdapter {

    /**
     * Each row's text goes into tv_text of the row layout with the arrow.
     */
    public TextAndMoreIndicatorAdapter(Context context) {
        super(context, R.layout.list_item_text_more, R.id.tv_text);
    }
}
