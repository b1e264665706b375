/*
 * Hands ButterKnife a VerifyPayPasswordActivity_ViewBinding for the given activity; the returned
 * Unbinder later releases those bindings.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyPayPasswordActivity_ViewBinder implements ViewBinder<VerifyPayPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, VerifyPayPasswordActivity target, Object source) {
    return new VerifyPayPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
