package com.elrenor.zxt.adapter;

import android.content.Context;

import com.elrenor.zxt.database.model.Category;

/**
 * Right column of the category filter: the subcategories of the selected left row, -1 selecting none.
 */
public class CustomFilterRightAdapter extends FilterListAdapter<Category> {

    public CustomFilterRightAdapter(Context context) {
        // Starts with no row selected: no row position equals -1, so none is drawn red.
        super(context, -1);
    }

    /**
     * @return the selected subcategory, or null when none is selected
     */
    public Category getSelectedCategory() {
        return getItem(mSelectedPosition);
    }

    @Override
    protected String getName(Category item) {
        return item.name;
    }
}
