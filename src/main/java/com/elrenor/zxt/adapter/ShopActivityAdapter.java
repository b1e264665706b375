/*
 * Lists a shop's activity items from a list handed in through setData, and also serves as the
 * list's item-click listener. getCount and getItem treat a null list as empty and a bad position
 * as no item. getView reuses recycled rows through a tagged ViewHolder. A click opens the activity
 * of the clicked item by its pid and title.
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
import com.elrenor.zxt.model.product.ShopActivityItem;
import com.elrenor.zxt.utils.JumpUtil;

import java.util.List;

public class ShopActivityAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private Context mContext;

    private List<ShopActivityItem> mList;

    private String mShopName;

    public ShopActivityAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only swaps the references; it does not call notifyDataSetChanged, so the caller has to
     * refresh the list. The list is held as passed in, so later changes to it show up in the
     * adapter.
     */
    public void setData(String shopName, List<ShopActivityItem> dataList) {
        mShopName = shopName;
        mList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter is usable before setData is called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ShopActivityItem getItem(int position) {
        // Out-of-range positions give null instead of an exception, and both getView and
        // onItemClick skip null items.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_shop_activity, null);
            holder = new ViewHolder(convertView);
            // The aspect ratio and the strike-through flag are set only on a freshly inflated row;
            // recycled rows keep them, so they are not repeated per bind.
            holder.mImageView.setAspectRatio(ImageRatio.LIST_ITEM);
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags, which is how the
            // original price shows crossed out.
            holder.mOriginPriceView.getPaint().setFlags(holder.mOriginPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopActivityItem item = getItem(position);
        if (item != null) {
            holder.mImageView.setImageURI(item.image);
            holder.mNameView.setText(item.title);
            // The description view is hidden but keeps its space, so the row height stays fixed.
            holder.mDescView.setVisibility(View.INVISIBLE);
            holder.mDescView.setText(item.title);
            holder.mPriceView.setText(mContext.getString(R.string.price, item.presentPrice));
            holder.mOriginPriceView.setText(mContext.getString(R.string.price, item.originPrice));
            holder.mSoldNumView.setText(mContext.getString(R.string.sold_num, item.activitySaleNum));
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // getItem bounds-checks the position, so a click with no matching item does nothing.
        ShopActivityItem item = getItem(position);
        if (item != null) {
            JumpUtil.jumpToShopActivity(mContext, item.pid, item.title);
        }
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
