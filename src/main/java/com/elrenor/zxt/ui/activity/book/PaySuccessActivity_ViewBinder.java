/*
 * Gives ButterKnife a factory for PaySuccessActivity, where each bind call builds a fresh
 * PaySuccessActivity_ViewBinding over the given source.
 */
package com.elrenor.zxt.ui.activity.book;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity_ViewBinder implements ViewBinder<PaySuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, PaySuccessActivity target, Object source) {
    return new PaySuccessActivity_ViewBinding<>(target, finder, source);
  }
}
