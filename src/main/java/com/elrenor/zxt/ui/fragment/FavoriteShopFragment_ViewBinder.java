/*
 * Creates the FavoriteShopFragment_ViewBinding that binds a FavoriteShopFragment's views from the
 * given source when the binding library asks.
 */
package com.elrenor.zxt.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoriteShopFragment_ViewBinder implements ViewBinder<FavoriteShopFragment> {
  @Override public Unbinder bind(Finder finder, FavoriteShopFragment target, Object source) {
    return new FavoriteShopFragment_ViewBinding<>(target, finder, source);
  }
}
