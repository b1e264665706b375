package com.elrenor.zxt.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.model.home.HomeGuessLikeItem;

/**
 * Rows of the user's favourite activities, drawn like the shop activity rows.
 */
public class FavoriteActivityAdapter extends BaseListAdapter<HomeGuessLikeItem> {

    public FavoriteActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_shop_activity, null);
            holder = new ViewHolder(convertView);
            holder.mImageView.setAspectRatio(4.0f / 3);
            holder.mOriginPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeGuessLikeItem item = getItem(position);
        if (item != null) {
            holder.mImageView.setImageURI(item.image);
            holder.mNameView.setText(item.title);
            holder.mDescView.setText(item.description);
            holder.mPriceView.setText(mContext.getString(R.string.price, item.presentPrice));
            holder.mOriginPriceView.setText(mContext.getString(R.string.price, item.originPrice));
            holder.mSoldNumView.setText(mContext.getString(R.string.sold_num, item.saleNum));
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_image)
        SimpleDraweeView mImageView;

        @BindView(R.id.tv_title)
        TextView mNameView;

        @BindView(R.id.tv_desc)
        TextView mDescView;

        @BindView(R.id.tv_price)
        TextView mPriceView;

        @BindView(R.id.tv_price_origin)
        TextView mOriginPriceView;

        @BindView(R.id.tv_sold_num)
        TextView mSoldNumView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
