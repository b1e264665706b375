/*
 * Adapter for capital detail rows, built on BaseListAdapter, which supplies the context and item
 * lookup. Each row shows the entry's state text, an income or withdrawal icon chosen from that
 * state, the date and a signed amount.
 */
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
import com.elrenor.zxt.model.usercenter.CapitalDetailData;
import com.elrenor.zxt.utils.NumberUtil;

/**
 * 资金明细
 */
public class CapitalDetailAdapter extends BaseListAdapter<CapitalDetailData.CapitalDetailItem> {

    public CapitalDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when none is offered for reuse, and its holder is kept as the tag
        // for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.list_item_capital_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CapitalDetailData.CapitalDetailItem item = getItem(position);
        if (item != null) {
            holder.mNameView.setText(item.state);
            // Only the states 返利 and 退款 get the income icon; every other state, including null,
            // gets the withdrawal icon.
            if ("返利".equals(item.state) || "退款".equals(item.state)) {
                holder.mTypeImageView.setImageResource(R.drawable.shouru);
            } else {
                holder.mTypeImageView.setImageResource(R.drawable.tixian);
            }
            holder.mTimeView.setText(item.date);
            // Positive amounts get an explicit plus sign, while zero and negative amounts show
            // their raw string; for example, "12.5" becomes "+12.5", "-3" stays "-3" and "0" stays
            // "0".
            float amount = NumberUtil.getFloat(item.amount);
            if (amount > 0) {
                holder.mPriceView.setText(
                        mContext.getString(R.string.yuan_chinese, "+" + item.amount));
            } else {
                holder.mPriceView.setText(mContext.getString(R.string.yuan_chinese, item.amount));
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_type) ImageView mTypeImageView;
        @BindView(R.id.tv_name) TextView mNameView;
        @BindView(R.id.tv_time) TextView mTimeView;
        @BindView(R.id.tv_price) TextView mPriceView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
