/*
 * Gives ButterKnife the binding that fills a HomeProductListAdapter.ViewHolder from a row view.
 * The distance field stays null when the layout lacks it.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeProductListAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeProductListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeProductListAdapter.ViewHolder target, Object source) {
    return new HomeProductListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
