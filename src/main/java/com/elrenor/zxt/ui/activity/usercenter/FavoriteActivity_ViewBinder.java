package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoriteActivity_ViewBinder implements ViewBinder<FavoriteActivity> {
  /**
   * Lets ButterKnife bind a FavoriteActivity by returning a new FavoriteActivity_ViewBinding built
   * from the target, finder and source.
   */
  @Override public Unbinder bind(Finder finder, FavoriteActivity target, Object source) {
    return new FavoriteActivity_ViewBinding<>(target, finder, source);
  }
}
