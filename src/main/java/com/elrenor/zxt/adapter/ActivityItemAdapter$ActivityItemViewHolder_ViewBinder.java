/*
 * Creates the binding object for an ActivityItemAdapter row holder, passing on the finder and
 * source view so that each bound field gets looked up.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityItemAdapter$ActivityItemViewHolder_ViewBinder implements ViewBinder<ActivityItemAdapter.ActivityItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ActivityItemAdapter.ActivityItemViewHolder target, Object source) {
    return new ActivityItemAdapter$ActivityItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
