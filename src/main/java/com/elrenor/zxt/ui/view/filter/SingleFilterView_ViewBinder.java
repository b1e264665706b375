/*
 * Generated ButterKnife factory that ButterKnife.bind uses to create the
 * SingleFilterView_ViewBinding for a SingleFilterView target and source.
 */
package com.elrenor.zxt.ui.view.filter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SingleFilterView_ViewBinder implements ViewBinder<SingleFilterView> {
  @Override public Unbinder bind(Finder finder, SingleFilterView target, Object source) {
    return new SingleFilterView_ViewBinding<>(target, finder, source);
  }
}
