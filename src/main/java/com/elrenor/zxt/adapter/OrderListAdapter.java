/*
 * Turns OrderItem entries into order rows and routes button taps to an OnOrderActionListener.
 * getView reuses a row's ViewHolder through the view tag and fills text and image from the item.
 * From the integer order status it then derives the status label, which buttons show and what they
 * do. Click listeners are rebuilt on every bind so they capture the current item and status. Each
 * listener checks mActionListener only at click time, so the listener can be set or replaced after
 * rows exist.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.ImageRatio;
import com.elrenor.zxt.common.constants.GlobalConstant.OrderStatus;
import com.elrenor.zxt.model.usercenter.OrderItem;
import com.elrenor.zxt.utils.NumberUtil;

public class OrderListAdapter extends BaseListAdapter<OrderItem>{

    /**
     * Optional; while it is null every tap is ignored.
     */
    private OnOrderActionListener mActionListener;

    public OrderListAdapter(Context context) {
        super(context);
    }

    public void setOnActionListener(OnOrderActionListener l){
        mActionListener = l;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder = null;
        if (v == null){
            // Inflated without a parent, so layout params on the item's root are not applied
            // during inflation.
            v = LayoutInflater.from(mContext).inflate(R.layout.list_item_order,null);
            holder = new ViewHolder(v);
            // The aspect ratio is set once per newly inflated row; reused rows keep it.
            holder.mImageView.setAspectRatio(ImageRatio.LIST_ITEM);
            v.setTag(holder);
        }else{
            holder = (ViewHolder) v.getTag();
        }

        final OrderItem item = getItem(position);
        // A null item leaves a recycled row showing its previous content and listeners.
        if (item != null){
            holder.mImageView.setImageURI(item.imageURL);
            holder.mNameView.setText(item.orderName);
            holder.mTotalCountView.setText(mContext.getString(R.string.num_param ,item.buyNumber));
            holder.mTotalPriceView.setText(mContext.getString(R.string.total_price_param,item.allPrice));
            holder.mOrderTimeView.setText(mContext.getString(R.string.order_time ,item.time));
            // The status is parsed once and held as final so the click listeners below see this
            // bind's value.
            final int orderStatus = NumberUtil.getInteger(item.orderStatus);
            // Each case sets the status text and whether the right-hand button shows; a status
            // matching no case leaves both as a recycled row last set them.
            switch (orderStatus){
                case OrderStatus.NOT_PAY:// 待支付
                    holder.mStatusView.setText(mContext.getString(R.string.order_not_pay));
                    holder.mActionView.setVisibility(View.VISIBLE);
                    holder.mActionView.setText(mContext.getString(R.string.order_pay_now));
                    break;
                case OrderStatus.NOT_USE:// 待消费
                    holder.mStatusView.setText(mContext.getString(R.string.order_not_use));
                    holder.mActionView.setVisibility(View.VISIBLE);
                    holder.mActionView.setText(mContext.getString(R.string.order_apply_for_refund));
                    break;
                case OrderStatus.NOT_REMARK:// 待评论
                    holder.mStatusView.setText(mContext.getString(R.string.order_not_remark));
                    holder.mActionView.setVisibility(View.VISIBLE);
                    holder.mActionView.setText(mContext.getString(R.string.order_remark));
                    break;
                case OrderStatus.HAS_REFUND:// 已退款
                    holder.mStatusView.setText(mContext.getString(R.string.order_has_refund));
                    holder.mActionView.setVisibility(View.GONE);
                    break;
                case OrderStatus.DONE:// 已完成
                    holder.mStatusView.setText(mContext.getString(R.string.order_has_done));
                    holder.mActionView.setVisibility(View.GONE);
                    break;
                case OrderStatus.HAS_CANCELED:// 已取消
                    holder.mStatusView.setText(mContext.getString(R.string.order_canceled));
                    holder.mActionView.setVisibility(View.GONE);
                    break;
                case OrderStatus.FAILED:// 消费失败
                    holder.mStatusView.setText(mContext.getString(R.string.order_failed));
                    holder.mActionView.setVisibility(View.GONE);
                    break;
            }

            // Only unpaid orders get the left cancel button; the GONE branch is needed because
            // rows are reused.
            if (orderStatus == OrderStatus.NOT_PAY){
                holder.mCancelView.setVisibility(View.VISIBLE);
                holder.mCancelView.setText(R.string.cancel_order);
            }else{
                holder.mCancelView.setVisibility(View.GONE);
            }

            // Cancel reports the item whenever it is tapped, but the view is visible only for
            // NOT_PAY.
            holder.mCancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mActionListener != null){
                        mActionListener.onActionCancel(item);
                    }
                }
            });

            // Dispatch mirrors the switch: NOT_PAY pays, NOT_USE refunds and NOT_REMARK remarks;
            // other statuses hide this view and do nothing here.
            holder.mActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mActionListener != null) {
                        if (orderStatus == OrderStatus.NOT_PAY) {
                            mActionListener.onActionPay(item);
                        } else if (orderStatus == OrderStatus.NOT_USE) {
                            mActionListener.onActionRefund(item);
                        } else if (orderStatus == OrderStatus.NOT_REMARK) {
                            mActionListener.onActionRemark(item);
                        }
                    }
                }
            });

            // Whole-row taps open details only for NOT_USE orders; setting this on the row view
            // replaces the listener left by its previous item.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mActionListener != null && orderStatus == OrderStatus.NOT_USE){
                        mActionListener.onActionDetail(item);
                    }
                }
            });
        }
        return v;
    }

    /**
     * Caches the row's views so getView skips lookups on reuse; ButterKnife.bind fills the fields
     * through the generated ViewBinding.
     */
    static class ViewHolder{

        @BindView(R.id.iv_image)
        SimpleDraweeView mImageView;

        @BindView(R.id.tv_name)
        TextView mNameView;

        @BindView(R.id.tv_num)
        TextView mTotalCountView;

        @BindView(R.id.tv_total_price)
        TextView mTotalPriceView;

        @BindView(R.id.tv_order_time)
        TextView mOrderTimeView;

        @BindView(R.id.tv_status)
        TextView mStatusView;

        @BindView(R.id.tv_action_left)
        TextView mCancelView;

        @BindView(R.id.tv_action_right)
        TextView mActionView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks the host implements; each receives the OrderItem of the tapped row.
     */
    public interface OnOrderActionListener{
        void onActionPay(OrderItem item);

        void onActionRefund(OrderItem item);

        void onActionRemark(OrderItem item);

        void onActionDetail(OrderItem item);

        void onActionCancel(OrderItem item);
    }
}
