/*
 * Butter Knife entry point for ProductListAdapter.ViewHolder; it just constructs the matching
 * ViewBinding with the target and view source.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductListAdapter.ViewHolder target, Object source) {
    return new ProductListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
