package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Looks up the binding for ViewHolder and creates it for the target and source view.
 */
public final class SingleFilterAdapter$ViewHolder_ViewBinder implements ViewBinder<SingleFilterAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SingleFilterAdapter.ViewHolder target, Object source) {
    return new SingleFilterAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
