/*
 * Lets ButterKnife bind a ModPhoneStepTwoActivity by building a
 * ModPhoneStepTwoActivity_ViewBinding, returned as the Unbinder.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModPhoneStepTwoActivity_ViewBinder implements ViewBinder<ModPhoneStepTwoActivity> {
  @Override
  public Unbinder bind(Finder finder, ModPhoneStepTwoActivity target, Object source) {
    return new ModPhoneStepTwoActivity_ViewBinding<>(target, finder, source);
  }
}
