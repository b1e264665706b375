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
 * One text line per buying rule or note.
 */
public class BuyNoticeAdapter extends BaseListAdapter<String> {

    public BuyNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_buy_notice, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        if (item != null) {
            holder.mNoticeView.setText(item);
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_notice)
        TextView mNoticeView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
