/*
 * Loads the categories from DbHelper once, at construction, and shows each name in a grid cell.
 * The same object is the grid's item click listener, so taps do nothing until it is registered
 * with setOnItemClickListener.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.database.DbHelper;
import com.elrenor.zxt.database.model.Category;
import com.elrenor.zxt.utils.JumpUtil;

/**
 * Grid of the top-level categories in the Home header; a tap searches that category.
 */
public class HomeCategoryAdapter extends BaseListAdapter<Category> implements AdapterView.OnItemClickListener {

    public HomeCategoryAdapter(Context context) {
        super(context);
        // The categories are read only here. Categories changed later in the database appear only
        // after setData is called again.
        setData(DbHelper.getInstance().getCategories());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_category, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Category item = getItem(position);
        if (item != null) {
            holder.mNameView.setText(item.name);
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes this adapter's data. A tap on cell 2 searches the third category by
        // its pid, with null as the third argument.
        Category item = getItem(position);
        if (item != null) {
            JumpUtil.jumpToSearchResult(mContext, item.pid, null);
        }
    }

    static class ViewHolder {

        @BindView(R.id.tv_name)
        TextView mNameView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
