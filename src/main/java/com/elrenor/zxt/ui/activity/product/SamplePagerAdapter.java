/*
 * Builds each page on demand as a new image view sized to the pager, and removes it when the pager
 * drops the page. The page key and its view are the same instance.
 */
package com.elrenor.zxt.ui.activity.product;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * One full-size picture per page, scaled to fit the screen, loaded from its URL.
 */
class SamplePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mList;

    SamplePagerAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list means zero pages, so the pager shows nothing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call creates a fresh view; pages are not reused after destroyItem.
        SimpleDraweeView imageView = new SimpleDraweeView(mContext);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        imageView.setImageURI(mList.get(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view instantiateItem added, since that view was returned as the key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the page key.
        return view == object;
    }
}
