package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Looks up the binding for ViewHolder and creates it for the target and source view.
 */
public final class CustomFilterLeftAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomFilterLeftAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomFilterLeftAdapter.ViewHolder target, Object source) {
    return new CustomFilterLeftAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
