/*
 * Shows user remarks with a portrait, nickname, star rating, time and text. A flag chooses between
 * two row layouts and between multi-line and single-line content. getView reuses recycled rows
 * through a tagged ViewHolder and fills them from the item at that position.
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
import com.elrenor.zxt.model.product.UserRemarkItem;
import com.elrenor.zxt.ui.view.MarkStarView;
import com.elrenor.zxt.utils.NumberUtil;

public class UserRemarkAdapter extends BaseListAdapter<UserRemarkItem> {

    /**
     * Starts true, so rows use the multi-line product layout until setContentMultiLine(false) is
     * called.
     */
    private boolean mIsContentMultiLine = true;

    public UserRemarkAdapter(Context context) {
        super(context);
    }

    /**
     * Affects only rows inflated after the call; recycled rows keep their earlier layout and line
     * mode, so this should be set before the list first draws.
     */
    public void setContentMultiLine(boolean isContentMultiLine) {
        mIsContentMultiLine = isContentMultiLine;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            // With the flag true the product-mark layout is used and setSingleLine(false) follows;
            // with it false the user-mark layout is used and the content is forced onto one line.
            int layoutId = mIsContentMultiLine ? R.layout.list_item_product_mark : R.layout.list_item_user_mark;
            convertView = LayoutInflater.from(mContext).inflate(layoutId, null);
            holder = new ViewHolder(convertView);
            holder.mContentView.setSingleLine(!mIsContentMultiLine);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserRemarkItem item = getItem(position);
        if(item != null) {
            // Star text that cannot be parsed falls back to 0 through NumberUtil's default
            // argument.
            holder.mImageView.setImageURI(item.portrait);
            holder.mUserNameView.setText(item.nickName);
            holder.mStarView.setStar(NumberUtil.getInteger(item.star, 0));
            holder.mDateView.setText(item.time);
            holder.mContentView.setText(item.content);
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
