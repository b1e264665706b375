/*
 * Generated ButterKnife factory that ButterKnife.bind uses to create a
 * FilterGroupTextView_ViewBinding for the given target and source.
 */
package com.elrenor.zxt.ui.view.filter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FilterGroupTextView_ViewBinder implements ViewBinder<FilterGroupTextView> {
  @Override public Unbinder bind(Finder finder, FilterGroupTextView target, Object source) {
    return new FilterGroupTextView_ViewBinding<>(target, finder, source);
  }
}
