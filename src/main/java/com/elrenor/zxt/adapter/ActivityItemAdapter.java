/*
 * List adapter for the item rows of a shop package detail, where each row shows the name, count
 * and price of one ActivityItem. setData replaces the list reference. getView inflates a new row
 * or reuses an old one, then fills it through a ButterKnife-bound holder.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.model.product.ShopActivityData.ActivityItem;

import java.util.List;

/**
 * 店铺套餐详情商品条目
 */
class ActivityItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<ActivityItem> mList;

    public ActivityItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list itself, not a copy, and a null list makes the adapter empty;
     * notifyDataSetChanged is not called here.
     */
    public void setData(List<ActivityItem> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public ActivityItem getItem(int position) {
        // Positions out of range return null instead of throwing, and getView then leaves the
        // row's old text in place.
        return (position >= 0 && position < getCount()) ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityItemViewHolder holder;
        // A row is inflated only when there is no view to recycle; its holder is kept as the tag
        // so that reused rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.list_item_activity_detail_item, null);
            holder = new ActivityItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ActivityItemViewHolder) convertView.getTag();
        }

        ActivityItem item = getItem(position);
        if (item != null) {
            holder.mNameView.setText(item.commodity);
            holder.mCountView.setText(mContext.getString(R.string.fen_count, item.amount));
            holder.mPriceView.setText(mContext.getString(R.string.yuan_chinese, item.price));
        }
        return convertView;
    }

    static class ActivityItemViewHolder {
        @BindView(R.id.tv_name) TextView mNameView;
        @BindView(R.id.tv_count) TextView mCountView;
        @BindView(R.id.tv_price) TextView mPriceView;

        ActivityItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
