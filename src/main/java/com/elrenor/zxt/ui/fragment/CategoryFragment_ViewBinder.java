/*
 * Lets the binding library bind a CategoryFragment by creating a CategoryFragment_ViewBinding for
 * the given target and source.
 */
package com.elrenor.zxt.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryFragment_ViewBinder implements ViewBinder<CategoryFragment> {
  @Override public Unbinder bind(Finder finder, CategoryFragment target, Object source) {
    return new CategoryFragment_ViewBinding<>(target, finder, source);
  }
}
