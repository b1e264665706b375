/*
 * Ties the view lookup to HomeRecommedAdapter.ViewHolder: bind passes the finder, holder and
 * source view to a new binding object, which fills the holder's fields and serves as the Unbinder.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRecommedAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeRecommedAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeRecommedAdapter.ViewHolder target, Object source) {
    return new HomeRecommedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
