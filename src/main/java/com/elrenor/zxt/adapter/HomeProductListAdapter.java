/*
 * Binds product rows from a layout chosen at construction, and keeps the page counters the list
 * uses to load more rows. Each inflated row gets its image aspect ratio and the strike-through on
 * the original price once. Each bind then sets the image and texts. Where the layout has a
 * distance view, it also sets the distance and a click listener for the current item.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.ImageRatio;
import com.elrenor.zxt.model.home.HomeGuessLikeItem;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;

/**
 * "Guess you like" rows of the Home page; it also keeps the paging state of the list. A tap opens
 * the activity page.
 */
public class HomeProductListAdapter extends BaseListAdapter<HomeGuessLikeItem> {

    /**
     * Fixed for each instance. Every row of one adapter comes from the same layout, so reused rows
     * match the ViewHolder fields.
     */
    private final int mLayoutId;
    private int mCurrentPage;
    private int mTotalPage;

    public HomeProductListAdapter(Context context) {
        this(context, R.layout.list_item_guess_like);
    }

    /**
     * Rows of a layout without tv_distance show no distance and take no tap.
     */
    protected HomeProductListAdapter(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    /**
     * Stores both counters as given, and hasMore compares them.
     */
    public void setPage(int currentPage, int totalPage) {
        mCurrentPage = currentPage;
        mTotalPage = totalPage;
    }

    /**
     * For example, after setPage(2, 5) this is true and after setPage(5, 5) it is false. It is
     * also false before any setPage call, when both counters are 0.
     */
    public boolean hasMore() {
        return mCurrentPage < mTotalPage;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            holder = new ViewHolder(convertView);
            // Done only when a row is inflated, because the ratio and the paint flag stay on the
            // view when it is reused. OR-ing in the strike-through keeps the paint's other flags.
            holder.mImageView.setAspectRatio(ImageRatio.LIST_ITEM);
            holder.mOriginPriceView.getPaint().setFlags(holder.mOriginPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HomeGuessLikeItem item = getItem(position);
        if (item != null) {
            holder.mImageView.setImageURI(item.image);
            holder.mNameView.setText(item.title);
            holder.mDescView.setText(item.description);
            holder.mPriceView.setText(mContext.getString(R.string.price, item.presentPrice));
            holder.mOriginPriceView.setText(mContext.getString(R.string.price, item.originPrice));
            holder.mSoldNumView.setText(mContext.getString(R.string.sold_num, item.saleNum));
            // Null when the layout has no tv_distance. Such rows get neither distance text nor a
            // click listener.
            if (holder.mDistanceView != null) {
                holder.mDistanceView.setText(ExtendUtil.getDistanceDesc(mContext, item.lang, item.lat));
                // A new listener is set on every bind, so a tap opens the item shown now, not the
                // one the reused row showed last.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtil.jumpToShopActivity(mContext, item.pid, item.title);
                    }
                });
            }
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

        @Nullable
        @BindView(R.id.tv_distance)
        TextView mDistanceView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
