/*
 * Creates a ShopDetailActivity_ViewBinding for the target; its constructor does all view lookups
 * and listener wiring, and the returned binding is the Unbinder.
 */
package com.elrenor.zxt.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ShopDetailActivity_ViewBinder implements ViewBinder<ShopDetailActivity> {
  @Override public Unbinder bind(Finder finder, ShopDetailActivity target, Object source) {
    return new ShopDetailActivity_ViewBinding<>(target, finder, source);
  }
}
