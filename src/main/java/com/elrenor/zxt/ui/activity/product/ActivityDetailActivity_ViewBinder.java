/*
 * Binds an ActivityDetailActivity by creating an ActivityDetailActivity_ViewBinding for the given
 * target, finder and source, and returns it as the Unbinder.
 */
package com.elrenor.zxt.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityDetailActivity_ViewBinder implements ViewBinder<ActivityDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ActivityDetailActivity target, Object source) {
    return new ActivityDetailActivity_ViewBinding<>(target, finder, source);
  }
}
