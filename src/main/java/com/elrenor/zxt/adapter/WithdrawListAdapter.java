/*
 * Renders each withdrawal record as a list row. Recycled rows are reused through a tagged view
 * holder, and the record's state code is mapped to a localized status label.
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
import com.elrenor.zxt.common.constants.GlobalConstant.WithDrawStatus;
import com.elrenor.zxt.model.usercenter.WithDrawData;

public class WithdrawListAdapter extends BaseListAdapter<WithDrawData.WithdrawItem> {

    public WithdrawListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag, while a recycled row returns the
        // holder stored here earlier, so every returned row carries one.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_withdraw, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WithDrawData.WithdrawItem item = getItem(position);
        // A null item leaves the row's previous texts in place.
        if (item != null) {
            // State codes come from WithDrawStatus: "0" pending, "1" done and "2" canceled, each
            // wrapped in the withdraw_status format string.
            if (WithDrawStatus.STATUS_UNHANDLE.equals(item.state)) {
                viewHolder.mStatusView.setText(mContext.getString(R.string.withdraw_status,
                        mContext.getString(R.string.wait_handle)));
            } else if (WithDrawStatus.STATUS_DONE.equals(item.state)) {
                viewHolder.mStatusView.setText(mContext.getString(R.string.withdraw_status,
                        mContext.getString(R.string.order_done)));
            } else if (WithDrawStatus.STATUS_CANCELED.equals(item.state)) {
                viewHolder.mStatusView.setText(mContext.getString(R.string.withdraw_status,
                        mContext.getString(R.string.cancel)));
            } else {
                // Any other state clears the label, so a recycled row does not keep the previous
                // record's status.
                viewHolder.mStatusView.setText(null);
            }
            viewHolder.mDateView.setText(item.date);
            // The balance fills the yuan_chinese format argument, and the date and remarks are
            // shown as given.
            viewHolder.mPriceView.setText(mContext.getString(R.string.yuan_chinese, item.balance));
            viewHolder.mRemarkView.setText(item.comments);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_status)
        TextView mStatusView;
        @BindView(R.id.tv_date)
        TextView mDateView;
        @BindView(R.id.tv_withdraw_price)
        TextView mPriceView;
        @BindView(R.id.tv_remark)
        TextView mRemarkView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
