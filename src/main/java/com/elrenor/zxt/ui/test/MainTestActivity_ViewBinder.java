/*
 * A factory that gives ButterKnife a MainTestActivity_ViewBinding for the target, finder and
 * source, returned as its Unbinder.
 */
package com.elrenor.zxt.ui.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTestActivity_ViewBinder implements ViewBinder<MainTestActivity> {
  @Override public Unbinder bind(Finder finder, MainTestActivity target, Object source) {
    return new MainTestActivity_ViewBinding<>(target, finder, source);
  }
}
