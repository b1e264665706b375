/*
 * Builds a ModPasswordActivity_ViewBinding for a given target and view source, and returns it as
 * the Unbinder.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModPasswordActivity_ViewBinder implements ViewBinder<ModPasswordActivity> {
  @Override public Unbinder bind(Finder finder, ModPasswordActivity target, Object source) {
    return new ModPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
