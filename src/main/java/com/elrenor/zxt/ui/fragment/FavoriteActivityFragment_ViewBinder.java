/*
 * Creates the FavoriteActivityFragment_ViewBinding that binds a FavoriteActivityFragment's views
 * from the given source when the binding library asks.
 */
package com.elrenor.zxt.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoriteActivityFragment_ViewBinder implements ViewBinder<FavoriteActivityFragment> {
  @Override public Unbinder bind(Finder finder, FavoriteActivityFragment target, Object source) {
    return new FavoriteActivityFragment_ViewBinding<>(target, finder, source);
  }
}
