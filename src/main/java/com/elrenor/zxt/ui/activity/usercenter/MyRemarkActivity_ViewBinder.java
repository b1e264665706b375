/*
 * Butter Knife entry point for MyRemarkActivity: bind creates a MyRemarkActivity_ViewBinding for
 * the target and source and returns it as the Unbinder.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyRemarkActivity_ViewBinder implements ViewBinder<MyRemarkActivity> {
  @Override
  public Unbinder bind(Finder finder, MyRemarkActivity target, Object source) {
    return new MyRemarkActivity_ViewBinding<>(target, finder, source);
  }
}
