/*
 * Butter Knife binder for the withdraw row holder: bind returns a binding that looks up the
 * holder's four views from source.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawListAdapter$ViewHolder_ViewBinder implements ViewBinder<WithdrawListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WithdrawListAdapter.ViewHolder target, Object source) {
    return new WithdrawListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
