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
 * Rows of one text with a "more" arrow.
 */
public class TextAndMoreIndicatorAdapter extends BaseListAdapter<String> {

    public TextAndMoreIndicatorAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_text_more, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        if (item != null) {
            holder.mTextView.setText(item);
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_text)
        TextView mTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
