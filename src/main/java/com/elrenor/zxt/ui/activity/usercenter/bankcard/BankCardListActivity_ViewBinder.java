/*
 * Builds the binding object that wires BankCardListActivity's list view for the given source. The
 * Unbinder it returns clears that binding.
 */
package com.elrenor.zxt.ui.activity.usercenter.bankcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankCardListActivity_ViewBinder implements ViewBinder<BankCardListActivity> {
  @Override
  public Unbinder bind(Finder finder, BankCardListActivity target, Object source) {
    return new BankCardListActivity_ViewBinding<>(target, finder, source);
  }
}
