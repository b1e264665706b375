/*
 * Implements ButterKnife's ViewBinder for the bank card ViewHolder: bind returns a new binding for
 * the target over the source, and that binding serves as its Unbinder.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseBankCardAdapter$ViewHolder_ViewBinder implements ViewBinder<ChooseBankCardAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChooseBankCardAdapter.ViewHolder target, Object source) {
    return new ChooseBankCardAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
