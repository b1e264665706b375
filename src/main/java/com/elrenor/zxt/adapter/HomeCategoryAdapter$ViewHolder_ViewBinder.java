/*
 * Gives ButterKnife the binding that fills the name TextView of a HomeCategoryAdapter.ViewHolder.
 * The returned Unbinder clears it.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeCategoryAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeCategoryAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeCategoryAdapter.ViewHolder target, Object source) {
    return new HomeCategoryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
