/*
 * Ties the view lookup to HongbaoListAdapter.ViewHolder: bind passes the finder, holder and source
 * view to a new binding object, which fills the fields and serves as the Unbinder.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HongbaoListAdapter$ViewHolder_ViewBinder implements ViewBinder<HongbaoListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HongbaoListAdapter.ViewHolder target, Object source) {
    return new HongbaoListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
