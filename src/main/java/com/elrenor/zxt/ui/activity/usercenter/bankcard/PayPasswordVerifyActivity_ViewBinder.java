/*
 * Builds the binding object that wires PayPasswordVerifyActivity's password view and keyboard for
 * the given source. The Unbinder it returns clears them.
 */
package com.elrenor.zxt.ui.activity.usercenter.bankcard;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayPasswordVerifyActivity_ViewBinder implements ViewBinder<PayPasswordVerifyActivity> {
  @Override
  public Unbinder bind(Finder finder, PayPasswordVerifyActivity target, Object source) {
    return new PayPasswordVerifyActivity_ViewBinding<>(target, finder, source);
  }
}
