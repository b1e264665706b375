/*
 * A factory that gives ButterKnife a HomeHeaderView_ViewBinding for the target, finder and source,
 * returned as its Unbinder.
 */
package com.elrenor.zxt.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeHeaderView_ViewBinder implements ViewBinder<HomeHeaderView> {
  @Override public Unbinder bind(Finder finder, HomeHeaderView target, Object source) {
    return new HomeHeaderView_ViewBinding<>(target, finder, source);
  }
}
