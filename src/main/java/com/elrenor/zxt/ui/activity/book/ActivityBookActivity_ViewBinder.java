/*
 * Hands ButterKnife a binding for ActivityBookActivity by building an
 * ActivityBookActivity_ViewBinding over the given target, finder and source.
 */
package com.elrenor.zxt.ui.activity.book;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityBookActivity_ViewBinder implements ViewBinder<ActivityBookActivity> {
  @Override
  public Unbinder bind(Finder finder, ActivityBookActivity target, Object source) {
    return new ActivityBookActivity_ViewBinding<>(target, finder, source);
  }
}
