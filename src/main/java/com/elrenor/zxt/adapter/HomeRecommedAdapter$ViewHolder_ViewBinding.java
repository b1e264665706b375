/*
 * Fills the four view fields of a HomeRecommedAdapter.ViewHolder from a source view and clears
 * them again on request. The constructor looks up each id as a required view of a fixed type.
 * unbind nulls those fields and drops the target, so it can succeed only once per binding.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;

public class HomeRecommedAdapter$ViewHolder_ViewBinding<T extends HomeRecommedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeRecommedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the lookup's error message when the id is missing or
    // the view has another type.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_recommend, "field 'mImageView'", SimpleDraweeView.class);
    target.mDescView = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mOriginPriceView = finder.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'mOriginPriceView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mDescView = null;
    target.mPriceView = null;
    target.mOriginPriceView = null;

    this.target = null;
  }
}
