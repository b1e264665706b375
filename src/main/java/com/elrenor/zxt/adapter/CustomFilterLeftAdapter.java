package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrenor.zxt.R;
import com.elrenor.zxt.database.model.Category;

/**
 * Left column of the category filter: the top-level categories, the selected one on a white
 * background and without the check mark.
 */
public class CustomFilterLeftAdapter extends FilterListAdapter<Category> {

    public CustomFilterLeftAdapter(Context context) {
        // Starts with the first row selected.
        super(context, 0);
    }

    @Override
    protected String getName(Category item) {
        return item.name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Only rows with an item get the left-column look; others keep the base row as drawn.
        if (getItem(position) != null) {
            // The base row's check mark is always hidden here, so selection shows through
            // background and text colour.
            view.findViewById(R.id.iv_selected).setVisibility(View.GONE);
            view.setBackgroundColor(mContext.getResources().getColor(position == mSelectedPosition ? R.color.white : R.color.page_bg));
        }
        return view;
    }
}
