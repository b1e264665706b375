/*
 * Gives ButterKnife the binding that fills a CityAdapter.ViewHolder from a row view. The returned
 * Unbinder clears it.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityAdapter$ViewHolder_ViewBinder implements ViewBinder<CityAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CityAdapter.ViewHolder target, Object source) {
    return new CityAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
