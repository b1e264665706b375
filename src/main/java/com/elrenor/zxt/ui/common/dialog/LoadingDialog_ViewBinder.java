/*
 * Lets ButterKnife bind a LoadingDialog by returning a new LoadingDialog_ViewBinding for the given
 * target and source as the Unbinder.
 */
package com.elrenor.zxt.ui.common.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadingDialog_ViewBinder implements ViewBinder<LoadingDialog> {
  @Override
  public Unbinder bind(Finder finder, LoadingDialog target, Object source) {
    return new LoadingDialog_ViewBinding<>(target, finder, source);
  }
}
