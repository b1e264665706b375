/*
 * Hands ButterKnife a MapActivity_ViewBinding for the given activity and source; the returned
 * Unbinder undoes those bindings.
 */
package com.elrenor.zxt.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapActivity_ViewBinder implements ViewBinder<MapActivity> {
  @Override public Unbinder bind(Finder finder, MapActivity target, Object source) {
    return new MapActivity_ViewBinding<>(target, finder, source);
  }
}
