/*
 * Renders each activity package as a row holding its title and a nested list of its contents.
 * getView reuses a recycled row through the holder kept in its tag, then binds the current item's
 * data.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.model.product.ShopActivityData;
import com.elrenor.zxt.ui.common.view.CustomListView;

/**
 * One row per package of an activity: its title, then its items listed by ActivityItemAdapter.
 */
public class ActivityCategoryAdapter extends BaseListAdapter<ShopActivityData.ActivityDetailData> {

    public ActivityCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_activity_category, null);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag so that a recycled row skips the view lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopActivityData.ActivityDetailData item = getItem(position);
        if (item != null) {
            holder.mTitleView.setText(item.title);
            // A fresh ActivityItemAdapter over this item's contentList is created on every bind,
            // so a recycled row's nested list never keeps the previous package's adapter.
            ActivityItemAdapter itemAdapter = new ActivityItemAdapter(mContext);
            itemAdapter.setData(item.contentList);
            holder.mItemListView.setAdapter(itemAdapter);
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTitleView;

        @BindView(R.id.lv_items)
        CustomListView mItemListView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
