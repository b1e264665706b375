/*
 * A factory that gives ButterKnife a ChooseCityHeaderView_ViewBinding for the target, finder and
 * source, returned as its Unbinder.
 */
package com.elrenor.zxt.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseCityHeaderView_ViewBinder implements ViewBinder<ChooseCityHeaderView> {
  @Override public Unbinder bind(Finder finder, ChooseCityHeaderView target, Object source) {
    return new ChooseCityHeaderView_ViewBinding<>(target, finder, source);
  }
}
