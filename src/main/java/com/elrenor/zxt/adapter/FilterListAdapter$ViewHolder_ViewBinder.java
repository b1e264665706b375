/*
 * Gives ButterKnife the binding that fills the name TextView and check-mark ImageView of a
 * FilterListAdapter.ViewHolder.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterListAdapter$ViewHolder_ViewBinder implements ViewBinder<FilterListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FilterListAdapter.ViewHolder target, Object source) {
    return new FilterListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
