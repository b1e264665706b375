/*
 * Creates the FindPasswordStepOneActivity_ViewBinding that wires the activity's views and clicks,
 * and returns it as the Unbinder that later releases them.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPasswordStepOneActivity_ViewBinder implements ViewBinder<FindPasswordStepOneActivity> {
  @Override
  public Unbinder bind(Finder finder, FindPasswordStepOneActivity target, Object source) {
    return new FindPasswordStepOneActivity_ViewBinding<>(target, finder, source);
  }
}
