/*
 * Builds a ModNickNameActivity_ViewBinding for a given target and view source, and returns it as
 * the Unbinder.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModNickNameActivity_ViewBinder implements ViewBinder<ModNickNameActivity> {
  @Override public Unbinder bind(Finder finder, ModNickNameActivity target, Object source) {
    return new ModNickNameActivity_ViewBinding<>(target, finder, source);
  }
}
