/*
 * Butter Knife entry point for RebateDetailActivity: bind returns a new
 * RebateDetailActivity_ViewBinding built from the target and source, as the Unbinder.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RebateDetailActivity_ViewBinder implements ViewBinder<RebateDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, RebateDetailActivity target, Object source) {
    return new RebateDetailActivity_ViewBinding<>(target, finder, source);
  }
}
