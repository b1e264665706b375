/*
 * Lists the current user's own reviews. Every row shows the same avatar and nickname taken from
 * AppConfig, then the item's star rating, date and text, and the image and name of the store or
 * activity reviewed. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.ImageRatio;
import com.elrenor.zxt.model.product.MyRemarkItem;
import com.elrenor.zxt.ui.view.MarkStarView;
import com.elrenor.zxt.utils.NumberUtil;

public class MyRemarkAdapter extends BaseListAdapter<MyRemarkItem> {

    public MyRemarkAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_remark, null);
            holder = new ViewHolder(convertView);
            // Fixed once at inflation because the store image ratio never depends on the item.
            holder.mStoreImageView.setAspectRatio(ImageRatio.LIST_ITEM);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyRemarkItem item = getItem(position);
        if (item != null) {
            // Avatar and nickname come from AppConfig, not the item, so they are identical on
            // every row.
            holder.mImageView.setImageURI(AppConfig.getAvatar());
            holder.mUserNameView.setText(AppConfig.getNickName());
            // The star field is a string, parsed through NumberUtil with 0 passed as the default.
            holder.mStarView.setStar(NumberUtil.getInteger(item.star, 0));
            holder.mDateView.setText(item.time);
            holder.mContentView.setText(item.content);
            holder.mStoreImageView.setImageURI(item.imgUrl);
            // When storeId is non-empty the store name is shown; a null or empty storeId falls
            // back to the activity title.
            if (!TextUtils.isEmpty(item.storeId)) {
                holder.mStoreNameView.setText(item.storeName);
            }
            else {
                holder.mStoreNameView.setText(item.activityTitle);
            }
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView mImageView;

        @BindView(R.id.tv_name)
        TextView mUserNameView;

        @BindView(R.id.v_star)
        MarkStarView mStarView;

        @BindView(R.id.tv_date)
        TextView mDateView;

        @BindView(R.id.tv_content)
        TextView mContentView;

        @BindView(R.id.iv_store_image)
        SimpleDraweeView mStoreImageView;

        @BindView(R.id.tv_store_name)
        TextView mStoreNameView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
