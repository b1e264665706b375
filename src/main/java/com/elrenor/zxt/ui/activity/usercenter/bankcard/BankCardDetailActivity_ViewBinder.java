/*
 * Builds the binding object that wires BankCardDetailActivity's views and delete click for the
 * given source. The Unbinder it returns clears those bindings again.
 */
package com.elrenor.zxt.ui.activity.usercenter.bankcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankCardDetailActivity_ViewBinder implements ViewBinder<BankCardDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BankCardDetailActivity target, Object source) {
    return new BankCardDetailActivity_ViewBinding<>(target, finder, source);
  }
}
