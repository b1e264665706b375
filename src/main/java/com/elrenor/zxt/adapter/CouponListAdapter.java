/*
 * Fills each coupon row with the shop name, the formatted price and coupon strings, and the valid
 * date range. It also sets a status label whose text and colour depend on whether the status
 * parses to 0. Each row keeps its ViewHolder in its tag while it is reused.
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
import com.elrenor.zxt.model.product.CouponData;
import com.elrenor.zxt.utils.NumberUtil;

/**
 * The user's coupons; status 0 is a coupon that can still be used, any other is shown greyed.
 */
public class CouponListAdapter extends BaseListAdapter<CouponData.CouponItem> {

    public CouponListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CouponData.CouponItem item = getItem(position);
        if (item != null) {
            holder.mNameView.setText(item.shopName);
            // Every field goes through a format string resource. item.quan fills the price string,
            // and start and end fill the two slots of the date string.
            holder.mPriceView.setText(mContext.getString(R.string.price, item.quan));
            holder.mCouponView.setText(mContext.getString(R.string.coupon_man, item.man));
            holder.mValidDateView.setText(mContext.getString(R.string.valid_date_honghao, item.start, item.end));
            // For example, a status that NumberUtil.getInteger turns into 0 gives the usable label
            // in red_blood. Any status it turns into a non-zero value gives the unusable label in
            // gray.
            boolean usable = NumberUtil.getInteger(item.status) == 0;
            holder.mStatusView.setText(usable ? R.string.coupon_usable : R.string.coupon_unusable);
            // Text and colour are both set on every bind, so a reused row never keeps the previous
            // coupon's colour.
            holder.mStatusView.setTextColor(mContext.getResources().getColor(usable ? R.color.red_blood : R.color.gray));
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_name)
        TextView mNameView;

        @BindView(R.id.tv_price)
        TextView mPriceView;

        @BindView(R.id.tv_coupon)
        TextView mCouponView;

        @BindView(R.id.tv_valid_date)
        TextView mValidDateView;

        @BindView(R.id.tv_status)
        TextView mStatusView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
