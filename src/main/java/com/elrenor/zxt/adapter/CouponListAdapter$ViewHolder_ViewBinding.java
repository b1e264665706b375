/*
 * Looks up the five TextViews of a coupon row and stores them in the holder: name, price, coupon,
 * valid date and status. Unbind sets all of them to null, and then the target.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

/**
 * Binds the ViewHolder fields; findRequiredViewAsType fails if an id is missing or has another
 * view type.
 */
public class CouponListAdapter$ViewHolder_ViewBinding<T extends CouponListAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the flag that unbind has already
   * run.
   */
  protected T target;

  public CouponListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mCouponView = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mCouponView'", TextView.class);
    target.mValidDateView = finder.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'mValidDateView'", TextView.class);
    target.mStatusView = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameView = null;
    target.mPriceView = null;
    target.mCouponView = null;
    target.mValidDateView = null;
    target.mStatusView = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
