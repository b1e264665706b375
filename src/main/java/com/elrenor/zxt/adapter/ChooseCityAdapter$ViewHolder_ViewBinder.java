/*
 * Creates the binding object for a ChooseCityAdapter row holder from the finder and the source
 * view.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseCityAdapter$ViewHolder_ViewBinder implements ViewBinder<ChooseCityAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChooseCityAdapter.ViewHolder target, Object source) {
    return new ChooseCityAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
