package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Looks up the binding for ViewHolder and creates it for the target and source view.
 */
public final class CustomFilterRightAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomFilterRightAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomFilterRightAdapter.ViewHolder target, Object source) {
    return new CustomFilterRightAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
