/*
 * Lists other recommended shops, one row per item from BaseListAdapter, and also acts as the
 * list's click listener. getView inflates and binds a row only when no recycled view is given,
 * sets the image aspect ratio once per new row, and fills the image, name, stars, spending, sales
 * and comment counts, and distance. A click opens the clicked shop's page by its id and name.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.ImageRatio;
import com.elrenor.zxt.model.product.OtherStoreData;
import com.elrenor.zxt.ui.view.MarkStarView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

/**
 * 其他推荐店铺适配器
 */
public class ShopRecommendAdapter extends BaseListAdapter<OtherStoreData.OtherStoreItem>
        implements AdapterView.OnItemClickListener {

    public ShopRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the holder stored in the tag, so the aspect ratio set below stays on
        // each reused row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_shop_recommend, null);
            holder = new ViewHolder(convertView);
            holder.mImageView.setAspectRatio(ImageRatio.LIST_ITEM);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OtherStoreData.OtherStoreItem item = getItem(position);
        // A null item leaves a recycled row showing the previous shop's data.
        if (item != null) {
            holder.mImageView.setImageURI(item.image);
            holder.mNameView.setText(item.shopName);
            // A star value that NumberUtil cannot turn into an integer falls back to 0, as the
            // second argument gives.
            holder.mStarView.setStar(NumberUtil.getInteger(item.star, 0));
            holder.mConsumePerPersonView.setText(mContext.getString(R.string.consume_per_person, item.avgPrice));
            holder.mConsumeCountView.setText(mContext.getString(R.string.consume_count, item.saleNum));
            holder.mCommentCountView.setText(mContext.getString(R.string.comment_count, item.mark));
            // The distance text comes from ExtendUtil, given the item's lang and lat in that
            // order.
            holder.mDistanceView.setText(ExtendUtil.getDistanceDesc(mContext, item.lang, item.lat));
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem returns null when the position has no item, and a click then does nothing.
        OtherStoreData.OtherStoreItem item = getItem(position);
        if (item != null) {
            JumpUtil.jumpToShopPage(mContext, item.shopId, item.shopName);
        }
    }

    static class ViewHolder {

        @BindView(R.id.iv_image)
        SimpleDraweeView mImageView;

        @BindView(R.id.tv_title)
        TextView mNameView;

        @BindView(R.id.v_star)
        MarkStarView mStarView;

        @BindView(R.id.tv_consume_per_person)
        TextView mConsumePerPersonView;

        @BindView(R.id.tv_consume_count)
        TextView mConsumeCountView;

        @BindView(R.id.tv_comment_count)
        TextView mCommentCountView;

        @BindView(R.id.tv_distance)
        TextView mDistanceView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
