/*
 * Binds a HongbaoListActivity by creating a HongbaoListActivity_ViewBinding for the given target,
 * finder and source, and returns it as the Unbinder.
 */
package com.elrenor.zxt.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HongbaoListActivity_ViewBinder implements ViewBinder<HongbaoListActivity> {
  @Override
  public Unbinder bind(Finder finder, HongbaoListActivity target, Object source) {
    return new HongbaoListActivity_ViewBinding<>(target, finder, source);
  }
}
