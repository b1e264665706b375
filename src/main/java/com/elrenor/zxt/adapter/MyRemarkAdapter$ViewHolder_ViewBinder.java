/*
 * Ties the view lookup to MyRemarkAdapter.ViewHolder: bind passes the finder, holder and source
 * view to a new binding object, which fills the fields and serves as the Unbinder.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRemarkAdapter$ViewHolder_ViewBinder implements ViewBinder<MyRemarkAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyRemarkAdapter.ViewHolder target, Object source) {
    return new MyRemarkAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
