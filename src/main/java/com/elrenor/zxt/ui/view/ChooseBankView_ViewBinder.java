/*
 * A factory that gives ButterKnife a ChooseBankView_ViewBinding for the target, finder and source,
 * returned as its Unbinder.
 */
package com.elrenor.zxt.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseBankView_ViewBinder implements ViewBinder<ChooseBankView> {
  @Override public Unbinder bind(Finder finder, ChooseBankView target, Object source) {
    return new ChooseBankView_ViewBinding<>(target, finder, source);
  }
}
