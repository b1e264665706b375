/*
 * Stores a product row's views in the holder: image, title, description, price, original price and
 * sold count, plus the distance TextView when the layout has one. Unbind sets all seven and then
 * the target to null, and after that a second unbind throws.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

/**
 * Binds the ViewHolder fields; findRequiredViewAsType fails if an id is missing or has another
 * view type, tv_distance may be missing.
 */
public class HomeProductListAdapter$ViewHolder_ViewBinding<T extends HomeProductListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeProductListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // iv_image must be a SimpleDraweeView in every layout this holder is bound to, both
    // list_item_guess_like and list_item_shop_activity.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mNameView'", TextView.class);
    target.mDescView = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mOriginPriceView = finder.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'mOriginPriceView'", TextView.class);
    target.mSoldNumView = finder.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'mSoldNumView'", TextView.class);
    // Unlike the lookups above, a missing tv_distance leaves mDistanceView null instead of
    // failing. The adapter reads that null as a row with no distance and no tap.
    target.mDistanceView = finder.findOptionalViewAsType(source, R.id.tv_distance, "field 'mDistanceView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNameView = null;
    target.mDescView = null;
    target.mPriceView = null;
    target.mOriginPriceView = null;
    target.mSoldNumView = null;
    target.mDistanceView = null;

    this.target = null;
  }
}
