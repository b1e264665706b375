package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;

/**
 * Search history rows, newest first as the provider gives them.
 */
public class SearchHistoryAdapter extends BaseListAdapter<String> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_search_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        if (item != null) {
            holder.mKeywordView.setText(item);
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_keyword)
        TextView mKeywordView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
