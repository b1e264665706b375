/*
 * Shows rebate detail entries in a list, one row per item from BaseListAdapter, reusing the
 * capital-detail row layout. getView inflates a row only when it gets no recycled view, keeps the
 * ViewHolder in the view tag, and then fills the name, a fixed icon, the date and a signed amount
 * from the item at that position.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.model.usercenter.RebateDetailData;
import com.elrenor.zxt.utils.NumberUtil;

public class RebateDetailAdapter extends BaseListAdapter<RebateDetailData.RebateDetailItem> {

    public RebateDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag, so the layout is inflated and the
        // views are bound once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_capital_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RebateDetailData.RebateDetailItem item = getItem(position);
        // When item is null, the row keeps whatever a recycled view last showed.
        if (item != null) {
            // An empty name hides the view but keeps its space, so the other views do not shift
            // between rows.
            if (TextUtils.isEmpty(item.name)) {
                holder.mNameView.setVisibility(View.INVISIBLE);
            } else {
                holder.mNameView.setVisibility(View.VISIBLE);
                holder.mNameView.setText(mContext.getString(R.string.rebate_with_param, item.name));
            }
            holder.mTypeImageView.setImageResource(R.drawable.fanli);
            holder.mTimeView.setText(item.date);
            // A positive amount gets a leading plus: "12.5" shows as "+12.5" in the yuan string,
            // while "0" or "-3" show unchanged.
            if (NumberUtil.getFloat(item.amount) > 0) {
                holder.mPriceView.setText(mContext.getString(R.string.yuan_chinese, "+" + item.amount));
            } else {
                holder.mPriceView.setText(mContext.getString(R.string.yuan_chinese, item.amount));
            }
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_type)
        ImageView mTypeImageView;

        @BindView(R.id.tv_name)
        TextView mNameView;

        @BindView(R.id.tv_time)
        TextView mTimeView;

        @BindView(R.id.tv_price)
        TextView mPriceView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
