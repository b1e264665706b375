/*
 * Generated ButterKnife factory that ButterKnife.bind uses to create a
 * CustomFilterView_ViewBinding for the given target and source.
 */
package com.elrenor.zxt.ui.view.filter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CustomFilterView_ViewBinder implements ViewBinder<CustomFilterView> {
  @Override public Unbinder bind(Finder finder, CustomFilterView target, Object source) {
    return new CustomFilterView_ViewBinding<>(target, finder, source);
  }
}
