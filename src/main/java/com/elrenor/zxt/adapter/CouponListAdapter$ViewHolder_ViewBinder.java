/*
 * Gives ButterKnife the binding that fills the five TextViews of a CouponListAdapter.ViewHolder.
 * The returned Unbinder sets them back to null.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponListAdapter$ViewHolder_ViewBinder implements ViewBinder<CouponListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CouponListAdapter.ViewHolder target, Object source) {
    return new CouponListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
