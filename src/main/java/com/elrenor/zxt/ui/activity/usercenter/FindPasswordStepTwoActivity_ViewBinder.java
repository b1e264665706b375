/*
 * Creates the FindPasswordStepTwoActivity_ViewBinding that binds the activity's password and
 * submit views and returns it as the Unbinder that releases them.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPasswordStepTwoActivity_ViewBinder implements ViewBinder<FindPasswordStepTwoActivity> {
  @Override
  public Unbinder bind(Finder finder, FindPasswordStepTwoActivity target, Object source) {
    return new FindPasswordStepTwoActivity_ViewBinding<>(target, finder, source);
  }
}
