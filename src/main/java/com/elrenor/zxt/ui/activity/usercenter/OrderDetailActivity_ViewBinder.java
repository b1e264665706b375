/*
 * Butter Knife entry point for OrderDetailActivity: bind returns a new
 * OrderDetailActivity_ViewBinding, which fills the activity's view fields and later clears them.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
