/*
 * Creates the PicScanActivity_ViewBinding for the target from the given finder and source, and
 * returns it as the Unbinder.
 */
package com.elrenor.zxt.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicScanActivity_ViewBinder implements ViewBinder<PicScanActivity> {
  @Override public Unbinder bind(Finder finder, PicScanActivity target, Object source) {
    return new PicScanActivity_ViewBinding<>(target, finder, source);
  }
}
