/*
 * Generated ButterKnife factory that ButterKnife.bind uses to create a FilterGroupView_ViewBinding
 * for the given target.
 */
package com.elrenor.zxt.ui.view.filter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FilterGroupView_ViewBinder implements ViewBinder<FilterGroupView> {
  @Override public Unbinder bind(Finder finder, FilterGroupView target, Object source) {
    return new FilterGroupView_ViewBinding<>(target, finder, source);
  }
}
