/*
 * Shows one string per row, using the layout and text view ids passed to the constructor, so
 * subclasses only choose the ids. The text view found at inflation is stored as the row's tag,
 * which lets a recycled row be filled without another lookup.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Rows of one text each, in the given row layout and text view.
 */
public class TextListAdapter extends BaseListAdapter<String> {
    private final int mLayoutId;
    private final int mTextId;

    public TextListAdapter(Context context, int layoutId, int textId) {
        super(context);
        mLayoutId = layoutId;
        mTextId = textId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            convertView.setTag(convertView.findViewById(mTextId));
        }
        String item = getItem(position);
        if (item != null) {
            ((TextView) convertView.getTag()).setText(item);
        }
        return convertView;
    }
}
