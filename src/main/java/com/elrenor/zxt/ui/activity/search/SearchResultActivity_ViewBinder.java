/*
 * Builds a SearchResultActivity_ViewBinding for the target and returns it as the Unbinder that
 * later clears its views.
 */
package com.elrenor.zxt.ui.activity.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultActivity_ViewBinder implements ViewBinder<SearchResultActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchResultActivity target, Object source) {
    return new SearchResultActivity_ViewBinding<>(target, finder, source);
  }
}
