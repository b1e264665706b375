/*
 * Fills the five view fields of a HongbaoListAdapter.ViewHolder from a source view and clears them
 * on request. The constructor resolves each id as a required view of a fixed type. unbind nulls
 * every field and drops the target, so a second unbind throws.
 */
package com.elrenor.zxt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class HongbaoListAdapter$ViewHolder_ViewBinding<T extends HongbaoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HongbaoListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name appears in the lookup's error message if the id is absent or the view
    // is of a different type.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", ImageView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mCouponView = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mCouponView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mStatusView = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNameView = null;
    target.mCouponView = null;
    target.mPriceView = null;
    target.mStatusView = null;

    this.target = null;
  }
}
