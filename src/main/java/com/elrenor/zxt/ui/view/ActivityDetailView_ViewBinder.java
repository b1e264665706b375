/*
 * A factory that gives ButterKnife an ActivityDetailView_ViewBinding for the target, finder and
 * source, returned as the Unbinder that undoes it.
 */
package com.elrenor.zxt.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityDetailView_ViewBinder implements ViewBinder<ActivityDetailView> {
  @Override public Unbinder bind(Finder finder, ActivityDetailView target, Object source) {
    return new ActivityDetailView_ViewBinding<>(target, finder, source);
  }
}
