/*
 * Butter Knife entry point for WithdrawActivity: bind hands the finder, activity and source to a
 * new WithdrawActivity_ViewBinding, which does the lookups.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class WithdrawActivity_ViewBinder implements ViewBinder<WithdrawActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawActivity target, Object source) {
    return new WithdrawActivity_ViewBinding<>(target, finder, source);
  }
}
