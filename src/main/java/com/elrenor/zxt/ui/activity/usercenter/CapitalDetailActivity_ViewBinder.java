/*
 * Lets ButterKnife bind a CapitalDetailActivity by returning a new
 * CapitalDetailActivity_ViewBinding built from the target, finder and source.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CapitalDetailActivity_ViewBinder implements ViewBinder<CapitalDetailActivity> {
  @Override public Unbinder bind(Finder finder, CapitalDetailActivity target, Object source) {
    return new CapitalDetailActivity_ViewBinding<>(target, finder, source);
  }
}
