/*
 * Makes one full-size image page per banner. Each page is a new SimpleDraweeView that loads the
 * banner image and, when tapped, passes the banner's url to ProtocolManager.resolve. The page view
 * is also the key the pager keeps, and destroyItem removes it again.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.model.home.AdvertiseItem;
import com.elrenor.zxt.protocol.ProtocolManager;

import java.util.List;

/**
 * Banner pages of the Home header; tapping a banner opens its url.
 */
public class HomePageScrollAdapter extends PagerAdapter {

    private Context mContext;
    private List<AdvertiseItem> mList;

    public HomePageScrollAdapter(Context context, List<AdvertiseItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so the pager never asks instantiateItem for one.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declared final so the click listener can capture the banner it was made for.
        final AdvertiseItem item = mList.get(position);
        SimpleDraweeView imageView = new SimpleDraweeView(mContext);
        imageView.setImageURI(item.image);
        imageView.setContentDescription(item.title);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolManager.resolve(mContext, item.url);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
