/*
 * Renders StoreItem entries as shop rows and opens a shop's page when a row is tapped. getView
 * reuses each row's ViewHolder through the view tag and writes the name, image, counts and price
 * through format strings. It then decides, for each coupon kind, whether its badge shows, and ends
 * with the distance text and star rating. onItemClick, once registered on the list, looks up the
 * tapped item and calls JumpUtil with its shopId and shopName.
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
import com.elrenor.zxt.model.product.StoreItem;
import com.elrenor.zxt.ui.view.MarkStarView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

public class ProductListAdapter extends BaseListAdapter<StoreItem> implements AdapterView.OnItemClickListener{

    public ProductListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder = null;
        if (v == null){
            // Inflated without a parent, so layout params on the item's root are not applied; the
            // image aspect ratio is set only for newly inflated rows.
            v = LayoutInflater.from(mContext).inflate(R.layout.list_item_product,null);
            holder = new ViewHolder(v);
            holder.mImageView.setAspectRatio(ImageRatio.LIST_ITEM);
            v.setTag(holder);
        }else{
            holder = (ViewHolder) v.getTag();
        }
        StoreItem item = getItem(position);
        // When the item is null, the recycled row keeps whatever the previous item set.
        if (item != null){
            holder.mImageView.setImageURI(item.image);
            holder.mNameView.setText(item.shopName);

            holder.mConsumeCountView.setText(mContext.getString(R.string.consume_count,item.saleNum));
            holder.mCommentCountView.setText(mContext.getString(R.string.comment_count,item.mark));
            holder.mConsumePerPersonView.setText(mContext.getString(R.string.consume_per_person,item.avgPrice));

            // A coupon badge shows only when its data is present and its existence flag parses to
            // 0. Every other path sets GONE, so a reused row drops a badge left by an earlier
            // item.
            if(item.jian != null){
                if(NumberUtil.getInteger(item.fullCutsExist) == 0) {
                    holder.mCouponJianView.setVisibility(View.VISIBLE);
                    holder.mCouponJianView .setText(mContext.getString(R.string.coupon_jian, item.jian.man, item.jian.cut));
                }else{
                    holder.mCouponJianView.setVisibility(View.GONE);
                }
            }else{
                holder.mCouponJianView.setVisibility(View.GONE);
            }
            // The tuan badge needs a non-empty list whose first entry has a title, and it shows
            // only that first title.
            if(item.tuan != null && !item.tuan.isEmpty() && item.tuan.get(0).title != null){
                if (NumberUtil.getInteger(item.tuanExist) == 0){
                    holder.mCouponTuanView.setVisibility(View.VISIBLE);
                    holder.mCouponTuanView.setText(item.tuan.get(0).title);
                }else {
                    holder.mCouponTuanView.setVisibility(View.GONE);
                }
            }else{
                holder.mCouponTuanView.setVisibility(View.GONE);
            }
            // The same rule applies to quan, whose text is formatted from amount and man.
            if(item.quan != null){
                if (NumberUtil.getInteger(item.ticketsExist) == 0) {
                    holder.mCouponQuanView.setVisibility(View.VISIBLE);
                    holder.mCouponQuanView.setText(mContext.getString(R.string.coupon_quan, item.quan.amount, item.quan.man));
                }else{
                    holder.mCouponQuanView.setVisibility(View.GONE);
                }
            }else {
                holder.mCouponQuanView.setVisibility(View.GONE);
            }

            // ExtendUtil builds the distance text from item.lang and item.lat; it is reset on
            // every bind, so no stale text survives reuse.
            holder.mDistanceView.setText(ExtendUtil.getDistanceDesc(mContext,item.lang,item.lat));
            holder.mStarView.setStar(NumberUtil.getInteger(item.star,0));
        }
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into the adapter's items; a null item means no
        // navigation.
        StoreItem item = getItem(position);
        if(item != null){
            JumpUtil.jumpToShopPage(mContext,item.shopId,item.shopName);
        }
    }

    /**
     * Holds the row's views; ButterKnife.bind fills them once for each inflated row.
     */
    static class ViewHolder{

        @BindView(R.id.iv_image)
        SimpleDraweeView mImageView;

        @BindView(R.id.tv_title)
        TextView mNameView;

        @BindView(R.id.tv_consume_count)
        TextView mConsumeCountView;

        @BindView(R.id.v_star)
        MarkStarView mStarView;

        @BindView(R.id.tv_comment_count)
        TextView mCommentCountView;

        @BindView(R.id.tv_distance)
        TextView mDistanceView;

        @BindView(R.id.tv_consume_per)
        TextView mConsumePerPersonView;

        @BindView(R.id.tv_coupon_jian)
        TextView mCouponJianView;

        @BindView(R.id.tv_coupon_tuan)
        TextView mCouponTuanView;

        @BindView(R.id.tv_coupon_quan)
        TextView mCouponQuanView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
