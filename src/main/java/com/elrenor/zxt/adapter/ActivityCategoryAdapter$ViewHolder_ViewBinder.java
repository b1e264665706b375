/*
 * Implements ButterKnife's ViewBinder for the category ViewHolder by creating the binding object,
 * which fills the holder's views and later clears them.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityCategoryAdapter$ViewHolder_ViewBinder implements ViewBinder<ActivityCategoryAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ActivityCategoryAdapter.ViewHolder target, Object source) {
    return new ActivityCategoryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
