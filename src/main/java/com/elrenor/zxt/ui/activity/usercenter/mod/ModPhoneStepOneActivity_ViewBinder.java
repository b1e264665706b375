/*
 * Builds a ModPhoneStepOneActivity_ViewBinding for a given target and view source, and returns it
 * as the Unbinder for later release.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModPhoneStepOneActivity_ViewBinder implements ViewBinder<ModPhoneStepOneActivity> {
  @Override public Unbinder bind(Finder finder, ModPhoneStepOneActivity target, Object source) {
    return new ModPhoneStepOneActivity_ViewBinding<>(target, finder, source);
  }
}
