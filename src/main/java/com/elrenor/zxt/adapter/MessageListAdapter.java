/*
 * Fills each message row with the item's contact, message and time, and reuses recycled rows
 * through a view holder kept in the row's tag. A row is inflated only when the list passes no view
 * to reuse; otherwise its holder is read back from the tag, so the lookups in ButterKnife.bind run
 * once per row view rather than once per position.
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
import com.elrenor.zxt.model.home.MessageData;

/**
 * Message rows: sender, text and time.
 */
public class MessageListAdapter extends BaseListAdapter<MessageData.MessageItem> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageData.MessageItem item = getItem(position);
        // A null item leaves the row showing whatever text a recycled view already held.
        if (item != null) {
            holder.mContactView.setText(item.contact);
            holder.mMessageView.setText(item.message);
            holder.mTimeView.setText(item.time);
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_contact)
        TextView mContactView;

        @BindView(R.id.tv_message)
        TextView mMessageView;

        @BindView(R.id.tv_time)
        TextView mTimeView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
