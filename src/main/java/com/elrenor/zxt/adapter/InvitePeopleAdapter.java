/*
 * Lists invited people with avatar, name, phone, join time and, optionally, how many people each
 * of them invited. getView draws rows from BaseListAdapter's items and recycles views through a
 * ViewHolder kept in the tag. mShowInviteCount decides whether the count is shown. When shown,
 * tapping it opens IndirectInviteActivity for that person, with the name as the title and the
 * phone number as extras.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.model.usercenter.InviteData;
import com.elrenor.zxt.ui.activity.usercenter.IndirectInviteActivity;

public class InvitePeopleAdapter extends BaseListAdapter<InviteData.InviteItem> {

    /**
     * Defaults to true; the setter does not notify, so a change shows only as rows are rebound.
     */
    private boolean mShowInviteCount = true;

    public InvitePeopleAdapter(Context context) {
        super(context);
    }

    public void setShowInviteCount(boolean showInviteCount) {
        mShowInviteCount = showInviteCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_invite, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final InviteData.InviteItem item = getItem(position);
        if (item != null) {
            holder.mImageView.setImageURI(item.imgUrl);
            holder.mNameView.setText(item.name);
            holder.mPhoneView.setText(mContext.getString(R.string.phone_param, item.phone));
            holder.mJoinTimeView.setText(mContext.getString(R.string.join_time_param, item.time));
            // Visibility is set in both branches because a recycled row may carry the other state.
            if (mShowInviteCount) {
                holder.mInviteCoutView.setVisibility(View.VISIBLE);
                holder.mInviteCoutView.setText(mContext.getString(R.string.invite_count, item.num));
                // The listener captures this row's item, so the intent carries the name and phone
                // of the person tapped.
                holder.mInviteCoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, IndirectInviteActivity.class);
                        intent.putExtra(IntentConstant.TITLE, item.name);
                        intent.putExtra(IntentConstant.PHONE_NUMBER, item.phone);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // Hidden rather than cleared; a GONE view receives no taps, so any earlier
                // listener cannot fire.
                holder.mInviteCoutView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView mImageView;

        @BindView(R.id.tv_name)
        TextView mNameView;

        @BindView(R.id.tv_phone)
        TextView mPhoneView;

        @BindView(R.id.tv_time)
        TextView mJoinTimeView;

        @BindView(R.id.tv_invite)
        TextView mInviteCoutView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
