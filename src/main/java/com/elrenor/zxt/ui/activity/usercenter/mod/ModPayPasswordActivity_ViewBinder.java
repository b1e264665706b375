/*
 * Builds a ModPayPasswordActivity_ViewBinding for a given target and view source, and returns it
 * as the Unbinder for that screen.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModPayPasswordActivity_ViewBinder implements ViewBinder<ModPayPasswordActivity> {
  @Override public Unbinder bind(Finder finder, ModPayPasswordActivity target, Object source) {
    return new ModPayPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
