/*
 * Adapter and item click listener for a list of other shop activities. Each row shows the image,
 * title, description, current price, struck-through original price and sold count. setData
 * replaces the list. A click opens the shop activity for the item's pid and title through
 * JumpUtil, but only if this instance is also registered as the list's item click listener.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.ImageRatio;
import com.elrenor.zxt.model.product.OtherActivityData;
import com.elrenor.zxt.utils.JumpUtil;

import java.util.List;

public class ActivityRecommendActivityAdapter extends BaseAdapter implements
        AdapterView.OnItemClickListener {

    private Context mContext;
    private List<OtherActivityData.OtherActivityItem> mList;

    public ActivityRecommendActivityAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<OtherActivityData.OtherActivityItem> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public OtherActivityData.OtherActivityItem getItem(int position) {
        // Positions outside 0 to count minus 1 give null; getView and onItemClick both treat null
        // as nothing to show or open.
        return (position >= 0 && position < getCount()) ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.list_item_shop_activity, null);
            holder = new ViewHolder(convertView);
            // The aspect ratio and strike-through are set only on a fresh row; recycled rows keep
            // them, so they are not applied again.
            holder.mImageView.setAspectRatio(ImageRatio.LIST_ITEM);
            // The strike-through bit is OR'd into the existing paint flags so that flags already
            // set stay on.
            holder.mOriginPriceView.getPaint().setFlags(
                    holder.mOriginPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OtherActivityData.OtherActivityItem item = getItem(position);
        if (item != null) {
            // The item's image string is passed as is to SimpleDraweeView, which loads it
            // asynchronously through Fresco.
            holder.mImageView.setImageURI(item.image);
            holder.mNameView.setText(item.title);
            holder.mDescView.setText(item.description);
            holder.mPriceView.setText(mContext.getString(R.string.price, item.presentPrice));
            holder.mOriginPriceView.setText(
                    mContext.getString(R.string.price, item.originPrice));
            holder.mSoldNumView.setText(mContext.getString(R.string.sold_num, item.saleNum));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_image) SimpleDraweeView mImageView;
        @BindView(R.id.tv_title) TextView mNameView;
        @BindView(R.id.tv_desc) TextView mDescView;
        @BindView(R.id.tv_price) TextView mPriceView;
        @BindView(R.id.tv_price_origin) TextView mOriginPriceView;
        @BindView(R.id.tv_sold_num) TextView mSoldNumView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OtherActivityData.OtherActivityItem item = getItem(position);
        // A null item is ignored, so a click on a position with no item opens nothing.
        if (item != null) {
            JumpUtil.jumpToShopActivity(mContext, item.pid, item.title);
        }
    }
}
