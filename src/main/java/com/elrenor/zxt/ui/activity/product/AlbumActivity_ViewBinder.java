/*
 * Creates the AlbumActivity_ViewBinding for the target from the given finder and source, and
 * returns it as the Unbinder.
 */
package com.elrenor.zxt.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlbumActivity_ViewBinder implements ViewBinder<AlbumActivity> {
  @Override public Unbinder bind(Finder finder, AlbumActivity target, Object source) {
    return new AlbumActivity_ViewBinding<>(target, finder, source);
  }
}
