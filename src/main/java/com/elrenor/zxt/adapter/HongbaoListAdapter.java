/*
 * Lists coupons by shop name, each row with a receive button, on top of BaseListAdapter, which
 * supplies mContext and getItem. getView draws each row from its CouponItem. ticketExist chooses
 * between a greyed received label and a clickable red receive button. A click passes the row's
 * position and coupon to the OnReceiveClickListener. setCouponReceived then marks that item and
 * redraws the list so the row switches to the received style.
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
import com.elrenor.zxt.model.home.CouponItem;
import com.elrenor.zxt.utils.NumberUtil;

public class HongbaoListAdapter extends BaseListAdapter<CouponItem> {

    private OnReceiveClickListener mListener;

    public HongbaoListAdapter(Context context) {
        super(context);
    }

    public void setOnReceiveClickListener(OnReceiveClickListener listener) {
        mListener = listener;
    }

    /**
     * Sets ticketExist to "0", the value getView's check treats as received, then notifies so
     * visible rows rebind; if getItem gives null, nothing changes.
     */
    public void setCouponReceived(int position) {
        CouponItem item = getItem(position);
        if (item != null) {
            item.ticketExist = "0";
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_hongbao, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CouponItem item = getItem(position);
        if (item != null) {
            holder.mNameView.setText(item.shopName);
            holder.mCouponView.setText(mContext.getString(R.string.coupon_man, item.man));
            holder.mPriceView.setText(mContext.getString(R.string.price, item.quan));

            // Zero means already received: grey text, transparent background and no click
            // listener, which must be cleared because the row view is reused from a clickable
            // state. Any other value shows the red receive button.
            if (NumberUtil.getInteger(item.ticketExist) == 0) {
                holder.mStatusView.setText(mContext.getString(R.string.received));
                holder.mStatusView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.mStatusView.setOnClickListener(null);
            } else {
                holder.mStatusView.setText(mContext.getString(R.string.hongbao_receive));
                holder.mStatusView.setBackgroundResource(R.drawable.bg_corner_15dp_red);
                holder.mStatusView.setTextColor(mContext.getResources().getColor(R.color.white));

                // position and item are captured per bind, so a click reports the row this
                // listener was installed for, not a later occupant of the recycled view.
                holder.mStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onReceiveClick(position, item);
                        }
                    }
                });
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mImageView;

        @BindView(R.id.tv_name)
        TextView mNameView;

        @BindView(R.id.tv_coupon)
        TextView mCouponView;

        @BindView(R.id.tv_price)
        TextView mPriceView;

        @BindView(R.id.tv_status)
        TextView mStatusView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The adapter changes no state on click; setCouponReceived is how the implementer marks the
     * row afterwards.
     */
    public interface OnReceiveClickListener {
        void onReceiveClick(int position, CouponItem item);
    }

}
