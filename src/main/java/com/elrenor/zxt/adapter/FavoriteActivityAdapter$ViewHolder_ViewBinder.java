package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Looks up the binding for ViewHolder and creates it for the target and source view.
 */
public final class FavoriteActivityAdapter$ViewHolder_ViewBinder implements ViewBinder<FavoriteActivityAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FavoriteActivityAdapter.ViewHolder target, Object source) {
    return new FavoriteActivityAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
