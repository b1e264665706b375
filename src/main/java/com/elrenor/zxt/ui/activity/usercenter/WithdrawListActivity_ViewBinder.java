/*
 * Butter Knife entry point for WithdrawListActivity: bind returns a new
 * WithdrawListActivity_ViewBinding, built from the finder, activity and source, as the Unbinder.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class WithdrawListActivity_ViewBinder implements ViewBinder<WithdrawListActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawListActivity target, Object source) {
    return new WithdrawListActivity_ViewBinding<>(target, finder, source);
  }
}
