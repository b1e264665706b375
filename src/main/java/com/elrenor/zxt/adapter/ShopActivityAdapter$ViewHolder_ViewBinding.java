/*
 * Fills the six view fields of a ShopActivityAdapter.ViewHolder when it is built, and unbind later
 * nulls the same fields and forgets the holder. The ids looked up here must match the @BindView
 * ids on the holder, because getView reads these fields without null checks.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;

/**
 * 类{@link com.elrenor.zxt.adapter.ShopActivityAdapter.ViewHolder}的注解，初始化视图
 */
public class ShopActivityAdapter$ViewHolder_ViewBinding<T extends ShopActivityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a row layout without one of the six ids fails here with the field
   * name given in the message.
   */
  public ShopActivityAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mNameView'", TextView.class);
    target.mDescView = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mOriginPriceView = finder.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'mOriginPriceView'", TextView.class);
    target.mSoldNumView = finder.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'mSoldNumView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing twice is an error: the first unbind sets target to null, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNameView = null;
    target.mDescView = null;
    target.mPriceView = null;
    target.mOriginPriceView = null;
    target.mSoldNumView = null;

    this.target = null;
  }
}
