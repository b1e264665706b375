/*
 * Gives ButterKnife a binder that, on each bind call, wires a CouponReceiveDialog through a new
 * CouponReceiveDialog_ViewBinding and returns it as the Unbinder.
 */
package com.elrenor.zxt.ui.common.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponReceiveDialog_ViewBinder implements ViewBinder<CouponReceiveDialog> {
  @Override
  public Unbinder bind(Finder finder, CouponReceiveDialog target, Object source) {
    return new CouponReceiveDialog_ViewBinding<>(target, finder, source);
  }
}
