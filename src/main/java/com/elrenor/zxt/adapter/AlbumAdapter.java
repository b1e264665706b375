/*
 * Shows each URL as a square image in a grid cell, reusing recycled cells through the holder kept
 * in their tag.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;

/**
 * Square thumbnails of the picture URLs.
 */
public class AlbumAdapter extends BaseListAdapter<String> {

    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_album, null);
            holder = new ViewHolder(convertView);
            // Set only when the cell is created, since a recycled cell keeps its 1:1 aspect ratio.
            holder.mImageView.setAspectRatio(1.0f);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String url = getItem(position);
        // A null URL, such as the one getItem returns for a position outside the list, skips
        // loading.
        if (url != null) {
            holder.mImageView.setImageURI(url);
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_image)
        SimpleDraweeView mImageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
