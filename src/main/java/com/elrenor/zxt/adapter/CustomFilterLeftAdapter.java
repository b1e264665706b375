package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.database.model.Category;

/**
 * Left column of the category filter: the top-level categories, the selected one on a white background.
 */
public class CustomFilterLeftAdapter extends BaseListAdapter<Category> {

    private int mSelectedPosition = 0;

    public CustomFilterLeftAdapter(Context context) {
        super(context);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_filter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Category item = getItem(position);
        if (item != null) {
            boolean selected = position == mSelectedPosition;
            holder.mNameView.setText(item.name);
            holder.mNameView.setTextColor(mContext.getResources().getColor(selected ? R.color.red_blood : R.color.black));
            holder.mSelectedView.setVisibility(View.GONE);
            convertView.setBackgroundColor(mContext.getResources().getColor(selected ? R.color.white : R.color.page_bg));
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_name)
        TextView mNameView;

        @BindView(R.id.iv_selected)
        ImageView mSelectedView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
