/*
 * Hands ButterKnife a WealthCenterActivity_ViewBinding for the given activity; the returned
 * Unbinder later releases those bindings.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WealthCenterActivity_ViewBinder implements ViewBinder<WealthCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, WealthCenterActivity target, Object source) {
    return new WealthCenterActivity_ViewBinding<>(target, finder, source);
  }
}
