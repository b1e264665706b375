/*
 * Creates the binding object for an ActivityRecommendActivityAdapter row holder and hands it the
 * finder and source view for the field lookups.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityRecommendActivityAdapter$ViewHolder_ViewBinder implements ViewBinder<ActivityRecommendActivityAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ActivityRecommendActivityAdapter.ViewHolder target, Object source) {
    return new ActivityRecommendActivityAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
